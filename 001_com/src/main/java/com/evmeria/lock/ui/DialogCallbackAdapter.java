/*
 * Dialog callback whose only action is on close: it opens ThemeLauncher with OPEN_SETTINGS and
 * prints any exception instead of letting it escape; confirm and cancel do nothing.
 */
package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.listener.DialogCallback;

class DialogCallbackAdapter implements DialogCallback {

	final LockMainActivity activity;
	
	DialogCallbackAdapter(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(DialogInterface dialog) {

	}
	
	@Override
	public void onClose() {
		try {
			ThemeLauncher.open(activity.context, ThemeLauncher.OPEN_SETTINGS);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCancel() {

	}

}
