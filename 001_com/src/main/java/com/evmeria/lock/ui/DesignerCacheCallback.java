package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class DesignerCacheCallback implements ConfirmDialogListener {
	DesignerCacheCallback(DesignerThemesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int which) {
		// Only button 1 opens the network settings; other buttons are ignored here.
		if (which == 1)
			AppUtil.openNetworkSettings(activity.context);
	}

	private final DesignerThemesActivity activity;
}
