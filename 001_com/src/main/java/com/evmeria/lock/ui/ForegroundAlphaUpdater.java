/*
 * Animator update listener that reads each animated value as an Integer, so the animator must
 * produce ints, and applies it as the alpha of the layout's foreground drawable.
 */
package com.evmeria.lock.ui;

import android.widget.FrameLayout;

import com.nineoldandroids.animation.ValueAnimator;

class ForegroundAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

	final LockMainActivity activity;
	final FrameLayout layout;
	
	ForegroundAlphaUpdater(LockMainActivity activity, FrameLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		int alpha = ((Integer)animator.getAnimatedValue()).intValue();
		layout.getForeground().setAlpha(alpha);
	}

}
