/*
 * UI-thread step after a failed save: removes the progress dialog and shows the save-failed text
 * in the activity's shared toast, while the editor stays open.
 */
package com.ralvavex.main.diy;

import com.ralvavex.res.Strings;

class SaveFailedTask implements Runnable {
	final LockDiyActivity activity;

	SaveFailedTask(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
		activity.toast.setText(Strings.diy_save_failed);
		activity.toast.show();
	}
}
