package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class ThemesCacheCallback implements ConfirmDialogListener {
	ThemesCacheCallback(ThemesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int which) {
		// Only button 1 opens the network settings; any other button does nothing.
		if (which == 1)
			AppUtil.openNetworkSettings(activity.context);
	}

	private final ThemesActivity activity;
}
