package com.ralvavex.main.data;

/**
 * EventBus event: The bottom-apps records were replaced from the config (RecordParseNet).
 */
public class RecordsUpdatedEvent {
}
