/*
 * When the popup window is dismissed, hides the menu arrow if it exists and animates the window
 * dim using the activity's stored menu offsets.
 */
package com.evmeria.lock.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissHandler implements PopupWindow.OnDismissListener {

	final LockMainActivity activity;
	
	PopupDismissHandler(LockMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
    	if (activity.menuArrow!=null) {
    		activity.menuArrow.setVisibility(View.INVISIBLE);
    	}
    	activity.animateWindowDim(activity.menuOffsetX, activity.menuOffsetY);
	}

}
