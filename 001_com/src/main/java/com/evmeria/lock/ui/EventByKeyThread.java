/*
 * Applies a theme chosen by string key on a background thread. ThemeRepository is tried first,
 * then AppDataManager by name, and the first match found is applied.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ThemeApplier;
import com.evmeria.lock.model.ThemeInfo;

class EventByKeyThread extends Thread {
	EventByKeyThread(EventActivity activity, String eventKey) {
		this.activity = activity;
		this.eventKey = eventKey;
	}
	
	@Override
	public void run() {
		try {
			ThemeInfo info = ThemeRepository
					.getTheme(eventKey);
			if (info == null)
				info = new AppDataManager(activity.context).loadByName(eventKey);

			if (info != null)
				ThemeApplier
					.getInstance(activity.context)
					.apply(info);
		} catch (Exception e) {
			// Failures from lookup or apply are only printed; nothing reports them to the
			// activity.
			e.printStackTrace();
		}
	}
	
	private final EventActivity activity;
	private final String eventKey;
}
