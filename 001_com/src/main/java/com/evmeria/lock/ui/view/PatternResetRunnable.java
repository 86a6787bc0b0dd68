package com.evmeria.lock.ui.view;

/**
 * Run after a finished or wrong gesture: the drawn pattern stays on screen for a moment, then
 * message 81921 clears it. A new touch removes the pending message, so it never clears a gesture
 * in progress.
 */
class PatternResetRunnable implements Runnable {

	static final int RESET_DELAY_MS = 1000;

	final GraphPwdView view;

	PatternResetRunnable(GraphPwdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.handler.removeMessages(81921);
		view.handler.sendEmptyMessageDelayed(81921, RESET_DELAY_MS);
	}
}
