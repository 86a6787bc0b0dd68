package com.ralvavex.main.data;

/**
 * EventBus event: The local theme list changed: updates found, a scene saved or removed.
 */
public class SenceEvent {
}
