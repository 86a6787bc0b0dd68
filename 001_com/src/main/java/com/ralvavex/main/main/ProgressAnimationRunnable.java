package com.ralvavex.main.main;

class ProgressAnimationRunnable implements Runnable {
	final BackgroundProcessKiller parent;

	ProgressAnimationRunnable(BackgroundProcessKiller backgroundProcessKiller) {
		parent = backgroundProcessKiller;
	}

	@Override
	public void run() {
		if (parent.manager.floatView != null) {
			parent.manager.floatView.setText(parent.manager.memoryPercent + "%");
		}
		parent.manager.progressAnimator.cancel();
		if (parent.manager.progressAnimator.isRunning()) {
			parent.manager.progressAnimator.addListener(parent.manager.runningAnimator);
		} else {
			parent.manager.progressAnimator.addListener(parent.manager.idleAnimator);
			parent.manager.recordUsage(
					0,
					parent.manager.memoryPercent,
					Math.abs(parent.manager.memoryPercent - 0) * 15);
		}
	}
}
