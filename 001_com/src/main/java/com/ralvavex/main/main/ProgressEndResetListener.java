package com.ralvavex.main.main;

import com.tween.animation.TweenAnimator;
import com.tween.animation.TweenListener;

class ProgressEndResetListener implements TweenListener {
	final LockViewManager manager;

	ProgressEndResetListener(LockViewManager lockViewManager) {
		manager = lockViewManager;
	}

	@Override
	public void onAnimationStart(TweenAnimator animation) {
		// ignore
	}

	@Override
	public void onAnimationEnd(TweenAnimator animation) {
		animation.removeListener(this);
		manager.requested = false;
	}

	@Override
	public void onAnimationCancel(TweenAnimator animation) {
		// ignore
	}

	@Override
	public void onAnimationRepeat(TweenAnimator animation) {
		// ignore
	}
}
