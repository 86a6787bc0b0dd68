package com.ralvavex.main.main;

class MemoryProgressUpdater implements Runnable {
	final int percent;
	final MemoryUsageUpdater parent;

	MemoryProgressUpdater(MemoryUsageUpdater memoryUsageUpdater, int percent) {
		parent = memoryUsageUpdater;
		this.percent = percent;
	}

	@Override
	public void run() {
		if (parent.manager.floatView != null) {
			parent.manager.floatView.setText(percent + "%");
		}

		if (parent.manager.floatWindow != null) {
			parent.manager.floatWindow.setText("" + percent);
			parent.manager.floatWindow.getProgressBar().setProgress(percent);
		}
	}
}
