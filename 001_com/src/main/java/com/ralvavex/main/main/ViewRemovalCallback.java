package com.ralvavex.main.main;

import com.evmeria.lock.listener.LockListener;

class ViewRemovalCallback implements LockListener {
	final LockViewManager manager;
	final Runnable action;

	ViewRemovalCallback(LockViewManager lvm, Runnable finalListener) {
		manager = lvm;
		action = finalListener;
	}

	@Override
	public void onUnlockSuccess(int which) {
		try {
			manager.dialogContainer.removeView(manager.dialogView);
			manager.dialogView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		manager.dismiss(action);
	}

	@Override
	public void onUnlockFailed(int which) {
	}

	@Override
	public void onUnlockCancelled(int which) {
		AnimViewManager.postMessage("resume");
		try {
			manager.dialogContainer.removeView(manager.dialogView);
			manager.dialogView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
