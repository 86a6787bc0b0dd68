/*
 * Confirm-dialog callback that opens the system network settings through AppUtil when the button
 * index is 1; every other index is ignored.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.util.AppUtil;

class ConfirmDialogListener implements com.evmeria.lock.ui.dialog.ConfirmDialogListener {

	final LockMainActivity activity;
	
	ConfirmDialogListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(int which) {
		if(which == 1) {
			AppUtil.openNetworkSettings(activity.context);
		}
	}

}
