/*
 * Sets the activity's netDialog field to null once the dialog it is attached to is dismissed.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

class ClearDialogOnDismiss implements DialogInterface.OnDismissListener {

	final LockMainActivity activity;
	
	ClearDialogOnDismiss(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.netDialog = null;
	}

}
