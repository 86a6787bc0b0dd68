package com.evmeria.lock.ui;

import com.evmeria.lock.data.ConfigManager;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class DesignerActionCallback implements ConfirmDialogListener {

	DesignerActionCallback(DesignerThemesActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onButtonClick(int which) {
		// Only button 1 resets the config through ConfigManager; other buttons are ignored.
		if (which == 1)
			ConfigManager.reset(activity.context);
	}
	
	private final DesignerThemesActivity activity;

}
