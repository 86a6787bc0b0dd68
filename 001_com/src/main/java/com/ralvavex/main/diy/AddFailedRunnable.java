/*
 * Reuses the activity's single toast to report a failed add, replacing whatever text it last
 * showed.
 */
package com.ralvavex.main.diy;

import com.ralvavex.res.Strings;

class AddFailedRunnable implements Runnable {
	final LockDiyActivity activity;
	
	AddFailedRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        activity.toast.setText(Strings.diy_add_failed);
        activity.toast.show();
	}
}
