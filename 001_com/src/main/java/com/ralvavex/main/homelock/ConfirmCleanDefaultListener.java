package com.ralvavex.main.homelock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * OK on the clear-default dialog: the system page of the home app that is the default opens,
 * where its defaults are cleared. Back on the screen, HomeSettingActivity looks again.
 */
class ConfirmCleanDefaultListener implements DialogInterface.OnClickListener {

	final HomeSettingActivity activity;
	final String packageName;

	ConfirmCleanDefaultListener(HomeSettingActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.fromParts("package", packageName, null)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
