package com.ralvavex.main.homelock;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK on the set-default dialog: the home chooser comes up, where the user picks this app for
 * always. Back on the screen, HomeSettingActivity looks again at which home is the default.
 */
class ConfirmSetDefaultListener implements DialogInterface.OnClickListener {

	final HomeSettingActivity activity;

	ConfirmSetDefaultListener(HomeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
