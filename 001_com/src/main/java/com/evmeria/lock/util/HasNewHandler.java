package com.evmeria.lock.util;

import com.evmeria.lock.cache.ThemeRepository;
import com.ralvavex.main.bus.event.BadgeRefreshEvent;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * The "has_new" section of the start-up config: for each tab key, the number of themes added since
 * the last update time (a count, or the list of the new items). The counts become the badges of
 * the tabs (ThemeRepository.getNewCount), which are then redrawn.
 */
public class HasNewHandler {
	private static HasNewHandler instance = null;

	/** True from the request of the section until its answer is handled. */
	private boolean loading = false;

	private HasNewHandler() {
	}

	public static synchronized HasNewHandler getInstance() {
		if (instance == null) {
			instance = new HasNewHandler();
		}
		return instance;
	}

	public synchronized void setLoading(boolean loading) {
		this.loading = loading;
	}

	public synchronized boolean isLoading() {
		return loading;
	}

	public void handle(JSONObject hasNew) {
		if (hasNew != null) {
			Iterator keys = hasNew.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				JSONArray items = hasNew.optJSONArray(key);
				int count = items != null ? items.length() : hasNew.optInt(key, 0);
				ThemeRepository.setTabCount(key, count);
			}
		}
		setLoading(false);
		EventBus.getDefault().post(new BadgeRefreshEvent());
	}
}
