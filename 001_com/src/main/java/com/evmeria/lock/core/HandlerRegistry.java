package com.evmeria.lock.core;

import android.os.Handler;

import com.ralvavex.main.data.RecordsUpdatedEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The Handlers of the views that show the server's records (the bottom apps): each gets
 * MSG_RECORDS_UPDATED when new records are stored (RecordParseNet posts RecordsUpdatedEvent).
 */
public class HandlerRegistry {

	public static final int MSG_RECORDS_UPDATED = 1001;

	private static HandlerRegistry instance;

	private final List<Handler> handlers = new ArrayList<Handler>();

	public static synchronized HandlerRegistry getInstance() {
		if (instance == null) {
			instance = new HandlerRegistry();
			EventBus.getDefault().register(instance);
		}
		return instance;
	}

	/** Registering a handler twice has no effect. */
	public synchronized void register(Handler handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public synchronized void unregister(Handler handler) {
		handlers.remove(handler);
	}

	public synchronized void onEvent(RecordsUpdatedEvent event) {
		for (Handler handler : handlers) {
			handler.sendEmptyMessage(MSG_RECORDS_UPDATED);
		}
	}
}
