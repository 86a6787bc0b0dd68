/*
 * Confirm-dialog callback that opens the network settings through AppUtil when the button index is
 * 1; any other index is ignored.
 */
package com.evmeria.lock.ui;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;
import com.evmeria.lock.util.AppUtil;

class DialogResultListener implements ConfirmDialogListener {

	final LockMainActivity activity;
	
	DialogResultListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(int which) {
		if(which == 1) {
			AppUtil.openNetworkSettings(activity.context);
		}
	}

}
