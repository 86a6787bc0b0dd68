package com.ralvavex.main.homelock;

import android.content.DialogInterface;

/** Cancel on the set-default dialog: nothing is set. */
class CancelSetDefaultListener implements DialogInterface.OnClickListener {

	final HomeSettingActivity activity;

	CancelSetDefaultListener(HomeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
