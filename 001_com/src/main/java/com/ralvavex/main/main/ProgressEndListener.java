package com.ralvavex.main.main;

import com.tween.animation.TweenAnimator;
import com.tween.animation.TweenListener;

class ProgressEndListener implements TweenListener {
	final LockViewManager manager;

	ProgressEndListener(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void onAnimationStart(TweenAnimator animation) {
		// ignore
	}

	@Override
	public void onAnimationEnd(TweenAnimator animation) {
		animation.removeListener(this);
		manager.requested = false;
		manager.progressAnimator.addListener(manager.idleAnimator);
		manager.recordUsage(0, manager.memoryPercent, manager.memoryPercent * 15);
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
