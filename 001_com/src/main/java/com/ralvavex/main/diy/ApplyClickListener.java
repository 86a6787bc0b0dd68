/*
 * Click handler that asks the DIY editor activity's presenter to step back one source each time
 * its view is tapped.
 */
package com.ralvavex.main.diy;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
	final LockDiyActivity activity;

	ApplyClickListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Flips to the previous core source.
		activity.presenter.selectPrevSorce();
	}
}
