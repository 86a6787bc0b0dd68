package com.ralvavex.main.homelock;

/** Cancel on the clear-default dialog: the other home stays the default. */
class CancelCleanDefaultListener extends CancelSetDefaultListener {

	CancelCleanDefaultListener(HomeSettingActivity activity) {
		super(activity);
	}
}
