/*
 * Takes the title bar out of the layout once its hide animation ends, so it no longer takes up
 * space.
 */
package com.ralvavex.main.diy;

import android.view.View;
import android.view.animation.Animation;

class HideRootAnimListener extends ActivityAnimationListener {
	final LockDiyActivity activity;
	
	HideRootAnimListener(LockDiyActivity activity) {
		super(activity);
		this.activity = activity;
	}

    public void onAnimationEnd(Animation animation) {
    	activity.titleBar.setVisibility(View.GONE);
    }
}
