package com.evmeria.lock.receiver;

import com.evmeria.lock.data.ThemeManager;
import com.evmeria.lock.util.AppUtils;

/**
 * Work after the network came back (wifi or mobile): the theme downloads held for wifi start on
 * wifi and stop on mobile (ThemeManager.onNetworkStateChanged).
 */
class NetCheckThread extends Thread {

	final NetStatusReceiver receiver;

	NetCheckThread(NetStatusReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		ThemeManager.getInstance().onNetworkStateChanged(AppUtils.getNetworkType());
	}
}
