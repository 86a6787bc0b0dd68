package com.ralvavex.main.data;

/**
 * EventBus event: A theme package was added or removed.
 */
public class PackageChangeEvent {
}
