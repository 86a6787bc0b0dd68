package com.ralvavex.main.main;

import com.nineoldandroids.animation.ValueAnimator;

class ProgressValueListener implements ValueAnimator.AnimatorUpdateListener {
	final LockViewManager manager;

	ProgressValueListener(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		manager.floatWindow.setText(animation.getAnimatedValue().toString());
		manager.floatWindow.getProgressBar().setProgress(
				((Integer) animation.getAnimatedValue()).intValue());
	}
}
