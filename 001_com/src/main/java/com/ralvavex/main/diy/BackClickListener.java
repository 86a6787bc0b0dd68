/*
 * Click handler that sends a tap into the editor activity's back handling, the same path the
 * hardware back key takes.
 */
package com.ralvavex.main.diy;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final LockDiyActivity activity;

	BackClickListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();

	}
}
