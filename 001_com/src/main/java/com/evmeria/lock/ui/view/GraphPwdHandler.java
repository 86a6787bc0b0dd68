package com.evmeria.lock.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread messages of a GraphPwdView: 81921 clear the drawn dots, 81922 confirmation differs,
 * 81923 pattern set (reported to the listener as 94210 with the key), 81924 draw again to
 * confirm, 81925 verification failed.
 */
class GraphPwdHandler extends Handler {

	final GraphPwdView view;

	GraphPwdHandler(GraphPwdView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 81921:
			if (!view.touching) {
				view.resetDots();
			}
			return;
		case 81922:
			view.hintText = view.notSameHint;
			break;
		case 81923:
			// notifyEvent ends with reset(), which puts the draw hint back; the success hint is set
			// after it.
			view.notifyEvent(94210, view.password);
			view.hintText = view.setSuccessHint;
			break;
		case 81924:
			view.hintText = view.drawAgainHint;
			break;
		case 81925:
			view.hintText = view.failedHint;
			break;
		default:
			return;
		}
		view.invalidate();
	}
}
