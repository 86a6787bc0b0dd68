package com.ralvavex.main.data;

/**
 * EventBus event: A theme was applied from a detail screen; the main screen refreshes its theme state.
 */
public class ThemeStatusEvent {
}
