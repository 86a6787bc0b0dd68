/*
 * Applies a theme chosen by numeric id on a background thread. The repository cache is tried
 * first, then AppDataManager by uid, and the first match found is applied.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.cache.ThemeRepository;
import com.evmeria.lock.data.AppDataManager;
import com.evmeria.lock.data.ThemeApplier;
import com.evmeria.lock.model.ThemeInfo;

class EventByIdThread extends Thread {
	EventByIdThread(EventActivity activity, int eventId) {
		this.activity = activity;
		this.eventId = eventId;
	}
	
	@Override
	public void run() {
		try {
			ThemeInfo info = ThemeRepository.findById(Integer.valueOf(eventId));
			if (info == null)
				info = new AppDataManager(activity.context).loadByUid(eventId);

			if (info != null)
				ThemeApplier.getInstance(activity.context).apply(info);
		} catch (Exception e) {
			// Failures from lookup or apply are only printed; nothing reports them to the
			// activity.
			e.printStackTrace();
		}
	}
	
	private final EventActivity activity;
	private final int eventId;
}
