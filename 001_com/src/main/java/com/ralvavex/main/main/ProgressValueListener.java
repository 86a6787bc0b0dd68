package com.ralvavex.main.main;

import com.tween.animation.ValueTween;
import com.tween.animation.ValueTweenListener;

class ProgressValueListener implements ValueTweenListener {
	final LockViewManager manager;

	ProgressValueListener(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void onAnimationUpdate(ValueTween animation) {
		manager.floatWindow.setText(animation.getAnimatedValue().toString());
		manager.floatWindow.getProgressBar().setProgress(
				((Integer) animation.getAnimatedValue()).intValue());
	}
}
