package com.ralvavex.main.main;

import com.evmeria.lock.callback.LockListener;

class ViewRemovalCallback implements LockListener {
	final LockViewManager manager;
	final Runnable action;

	ViewRemovalCallback(LockViewManager lvm, Runnable finalListener) {
		manager = lvm;
		action = finalListener;
	}

	@Override
	public void onConfirm(int which) {
		try {
			manager.dialogContainer.removeView(manager.dialogView);
			manager.dialogView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		manager.dismiss(action);
	}

	@Override
	public void onChange(int which) {
	}

	@Override
	public void onCancel(int which) {
		AnimViewManager.postMessage("resume");
		try {
			manager.dialogContainer.removeView(manager.dialogView);
			manager.dialogView = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
