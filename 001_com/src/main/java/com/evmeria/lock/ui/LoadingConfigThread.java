package com.evmeria.lock.ui;

import com.evmeria.lock.data.ConfigFetcher;
import com.evmeria.lock.util.Logger;

class LoadingConfigThread extends Thread {
	LoadingConfigThread(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new ConfigFetcher(activity.context).fetch();
		Logger.log("fetch config finish");

		// Message 1 is sent after fetch returns, with no flag check here.
		activity.handler.sendEmptyMessage(1);
	}

	private final LoadingActivity activity;
}
