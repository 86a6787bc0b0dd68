package com.evmeria.lock.bottomtool;

import com.evmeria.lock.net.ConfigRequest;
import com.evmeria.lock.util.TimeUtils;

/**
 * Asks the config server for the bottom apps again; storing them tells the panels
 * (RecordsUpdatedEvent, HandlerRegistry). The next ask is INTERVAL later, whether or not this one
 * got an answer.
 */
class RefreshThread extends Thread {

	/** ConfigRequest flag of the bottom_apps section. */
	static final int FLAG_BOTTOM_APPS = 0x100;
	static final long INTERVAL = 24L * 60 * 60 * 1000;

	final SliderToolView view;

	RefreshThread(SliderToolView view) {
		this.view = view;
	}

	@Override
	public void run() {
		TimeUtils.setExpireTime(System.currentTimeMillis() + INTERVAL);
		new ConfigRequest(view.context).fetchConfig(FLAG_BOTTOM_APPS);
	}
}
