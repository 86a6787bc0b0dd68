/*
 * A click on the bound view closes the activity's tipPopup; PopupWindow then notifies any
 * registered dismiss listener.
 */
package com.evmeria.lock.ui;

import android.view.View;

class LockMainDismissClickListener implements View.OnClickListener {
	LockMainDismissClickListener(LockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tipPopup.dismiss();
	}

	private final LockMainActivity activity;
}
