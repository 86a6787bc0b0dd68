/*
 * Confirm-dialog callback that, for button index 1, opens the system application-details settings
 * screen for this package through a package: URI; failures to start it are printed and ignored.
 */
package com.evmeria.lock.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evmeria.lock.ui.dialog.ConfirmDialogListener;

class OpenAppSettingsListener implements ConfirmDialogListener {

	final LockMainActivity activity;
	
	OpenAppSettingsListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(int dialogButton) {
		if(dialogButton == 1) {
			try {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
