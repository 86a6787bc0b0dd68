package com.ralvavex.main.main;

class PendingActionCallback implements DismissCallback {
	final LockViewManager manager;
	final Runnable action;

	PendingActionCallback(LockViewManager lvm, Runnable pendingAction) {
		manager = lvm;
		action = pendingAction;
	}

}
