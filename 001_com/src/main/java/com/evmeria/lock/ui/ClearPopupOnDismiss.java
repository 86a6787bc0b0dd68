/*
 * Sets the activity's batteryDialog field to null once the dialog it is attached to is dismissed.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

class ClearPopupOnDismiss implements DialogInterface.OnDismissListener {

	final LockMainActivity activity;
	
	ClearPopupOnDismiss(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.batteryDialog = null;
	}

}
