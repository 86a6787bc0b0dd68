/*
 * Ties the right flip button to its animation: the button is disabled while the animation plays so
 * it can't be tapped mid-way, then hidden and enabled again when it ends.
 */
package com.ralvavex.main.diy;

import android.view.View;
import android.view.animation.Animation;

class ButtonAnimListener extends ActivityAnimationListener {
	final LockDiyActivity activity;
	
	ButtonAnimListener(LockDiyActivity activity) {
		super(activity);
		this.activity = activity;
	}

    public void onAnimationEnd(Animation animation) {
    	activity.flipRight.setVisibility(View.GONE);
    	activity.flipRight.setEnabled(true);
    }

    public void onAnimationStart(Animation animation) {
    	activity.flipRight.setEnabled(false);
    }
}
