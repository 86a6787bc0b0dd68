package com.ralvavex.main.main;

import com.nineoldandroids.animation.Animator;

class ProgressEndResetListener implements Animator.AnimatorListener {
	final LockViewManager manager;

	ProgressEndResetListener(LockViewManager lockViewManager) {
		manager = lockViewManager;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// ignore
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		animation.removeListener(this);
		manager.requested = false;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// ignore
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		// ignore
	}
}
