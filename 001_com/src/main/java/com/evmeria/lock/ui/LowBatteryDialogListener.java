package com.evmeria.lock.ui;

import com.evmeria.lock.data.BatteryNetConfig;
import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

/**
 * Button 1 switches off the low-battery network setting; other buttons do nothing.
 */
class LowBatteryDialogListener implements ConfirmDialogListener {
	final LockMainActivity activity;

	LowBatteryDialogListener(LockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int which) {
		if (which == 1) {
			BatteryNetConfig.closeBatteryLowNetConfig(activity.context);
		}
	}
}
