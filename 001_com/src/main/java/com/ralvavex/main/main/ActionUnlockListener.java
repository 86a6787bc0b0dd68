package com.ralvavex.main.main;

import com.evmeria.lock.listener.LockListener;

/**
 * The answer of ActionActivity's password: right unlocks and runs the action, wrong is refused,
 * cancel closes the password and leaves the lock up.
 */
class ActionUnlockListener implements LockListener {
	final ActionActivity activity;
	final Runnable action;

	ActionUnlockListener(ActionActivity activity, Runnable action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onUnlockSuccess(int code) {
		LockViewManager.getInstance(activity).dismiss(action);
		activity.finish();
	}

	@Override
	public void onUnlockFailed(int code) {
	}

	@Override
	public void onUnlockCancelled(int code) {
		activity.finish();
	}
}
