package com.evmeria.lock.ui;

import com.evmeria.lock.data.BatteryNetConfig;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class DesignerActionCallback implements ConfirmDialogListener {

	DesignerActionCallback(DesignerThemesActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onButtonClick(int which) {
		// Only button 1 switches off the low-battery network setting; other buttons are ignored.
		if (which == 1)
			BatteryNetConfig.closeBatteryLowNetConfig(activity.context);
	}
	
	private final DesignerThemesActivity activity;

}
