/*
 * When a popup closes, this animates the window dim using the stored menu offsets and also closes
 * tipArrowPopup if it is still showing.
 */
package com.evmeria.lock.ui;

import android.widget.PopupWindow;

class LockMainDismissListener implements PopupWindow.OnDismissListener {

	LockMainDismissListener(LockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.animateWindowDim(activity.menuOffsetX, activity.menuOffsetY);

		if (activity.tipArrowPopup.isShowing())
			activity.tipArrowPopup.dismiss();
	}

	private final LockMainActivity activity;
}
