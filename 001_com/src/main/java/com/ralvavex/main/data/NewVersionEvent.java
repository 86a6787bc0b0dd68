package com.ralvavex.main.data;

/**
 * EventBus event: A newer version of the app was found on the update server (VersionUpdater).
 */
public class NewVersionEvent {
}
