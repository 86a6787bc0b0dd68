package com.ralvavex.main.main;

class PendingActionCallback implements DismissCallback {
	final LockViewManager manager;
	final Runnable action;

	PendingActionCallback(LockViewManager lvm, Runnable pendingAction) {
		manager = lvm;
		action = pendingAction;
	}

	@Override
	public void onDismiss() {
		manager.dialogContainer.removeView(manager.dialogView);
		manager.dialogView = null;
		manager.dismiss(action);
	}

	@Override
	public void onCancel() {
		manager.dialogContainer.removeView(manager.dialogView);
		manager.dialogView = null;
		AnimViewManager.postMessage("resume");
	}

}
