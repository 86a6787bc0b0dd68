package com.ralvavex.main.data.event;

import java.util.HashMap;
import java.util.Map;

/**
 * EventBus event asking the lock screen to act: the type says what to do, the values carry its
 * arguments by key (for example theme_pkg_name).
 */
public class ActionEvent {
	private final int type;
	private final Map<String, Object> values;

	public ActionEvent(int type, Map<String, Object> values) {
		this.type = type;
		this.values = values != null ? values : new HashMap<String, Object>();
	}

	public int getType() {
		return type;
	}

	public Object getValue(String key) {
		return values.get(key);
	}
}
