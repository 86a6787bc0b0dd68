/*
 * Takes the left flip button out of the layout once its hide animation ends, without changing its
 * enabled state.
 */
package com.ralvavex.main.diy;

import android.view.View;
import android.view.animation.Animation;

class HideUpButtonAnimListener extends ActivityAnimationListener {
	final LockDiyActivity activity;
	
	HideUpButtonAnimListener(LockDiyActivity activity) {
		super(activity);
		this.activity = activity;
	}

    public void onAnimationEnd(Animation animation) {
    	activity.flipLeft.setVisibility(View.GONE);
    }
}
