/*
 * On dismissal of one popup, also dismisses the activity's tipPopup if it is still showing.
 */
package com.evmeria.lock.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final LockMainActivity activity;
	
	PopupDismissListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		if(activity.tipPopup.isShowing()) {
			activity.tipPopup.dismiss();
		}
	}

}
