/*
 * UI-thread step after a successful save: removes the progress dialog, shows the success text in
 * the activity's shared toast and closes the editor.
 */
package com.ralvavex.main.diy;

import com.ralvavex.res.Strings;

class SaveSuccessTask implements Runnable {
	final LockDiyActivity activity;

	SaveSuccessTask(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
		activity.toast.setText(Strings.diy_save_success);
		activity.toast.show();
		activity.finish();
	}
}
