package com.ralvavex.main.main;

import com.nineoldandroids.animation.Animator;

class ProgressEndListener implements Animator.AnimatorListener {
	final LockViewManager manager;

	ProgressEndListener(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// ignore
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		animation.removeListener(this);
		manager.requested = false;
		manager.progressAnimator.addListener(manager.idleAnimator);
		manager.recordUsage(0, manager.memoryPercent, manager.memoryPercent * 15);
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
