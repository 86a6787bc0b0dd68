/*
 * Reuses the activity's single toast to report that the count went over the maximum, overwriting
 * its previous text.
 */
package com.ralvavex.main.diy;

import com.ralvavex.res.Strings;

class CountOverMaxRunnable implements Runnable {
	final LockDiyActivity activity;
	
	CountOverMaxRunnable(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        activity.toast.setText(Strings.diy_count_over_max);
        activity.toast.show();
	}
}
