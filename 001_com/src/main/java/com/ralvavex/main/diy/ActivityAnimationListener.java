package com.ralvavex.main.diy;

import android.view.animation.Animation;

/**
 * Base of the editor's animation listeners; subclasses override only the callbacks they need.
 */
class ActivityAnimationListener implements Animation.AnimationListener {

	final LockDiyActivity activity;

	ActivityAnimationListener(LockDiyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
