package com.ralvavex.slidtoollib;

import android.view.animation.Animation;

/**
 * Plays the next alpha step on the alert strips when one ends, while the alert stays on; the three
 * steps go round in a loop.
 */
public class FrameFirstAnimListener implements Animation.AnimationListener {

	final SlidToolLayout layout;
	final Animation next;

	public FrameFirstAnimListener(SlidToolLayout layout, Animation next) {
		this.layout = layout;
		this.next = next;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (SlidToolLayout.alertEnabled) {
			layout.leftFrame.startAnimation(next);
			layout.rightFrame.startAnimation(next);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
