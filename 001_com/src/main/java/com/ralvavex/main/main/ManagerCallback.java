package com.ralvavex.main.main;

class ManagerCallback implements Callback {
	final LockViewManager manager;

	ManagerCallback(LockViewManager lvm) {
		manager = lvm;
	}

	@Override
	public void onFinished() {
		try {
			manager.loadingView.hide();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!manager.keepHidden) {
			AnimViewManager.resume();
			manager.flushPending();
		}
	}
}
