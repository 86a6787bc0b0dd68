/*
 * Turns message 1, sent when the email is already registered, into a toast on the handler's
 * thread.
 */
package com.evmeria.lock.user.ui.profile;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateUserInfoDialog dialog;

	UpdateHandler(UpdateUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			dialog.showToast(dialog.strings.getString("lab_email_has_registed"));
			break;
		}
		// Drops queued copies of this code so that each result shows only one toast.
		dialog.handler.removeMessages(msg.what);
	}
}
