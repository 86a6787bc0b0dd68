package com.ralvavex.main.main;

class ActionRunnable implements Runnable {
	final LockViewManager manager;
	final Runnable action;

	ActionRunnable(LockViewManager lvm, Runnable action) {
		manager = lvm;
		this.action = action;
	}

	@Override
	public void run() {
		manager.runWhenReady(action);
	}
}
