package com.evmeria.lock.ui;

import android.content.DialogInterface;

import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.listener.DialogCallback;

/**
 * "Open locker" prompt: confirm turns the locker on (ThemeLauncher action 5, as the menu's open
 * item does). Cancel and close leave it off.
 */
class OpenLockerCallback implements DialogCallback {
	final LockMainActivity activity;

	OpenLockerCallback(LockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(DialogInterface dialog) {
		try {
			ThemeLauncher.open(activity.context, 5);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onClose() {
	}
}
