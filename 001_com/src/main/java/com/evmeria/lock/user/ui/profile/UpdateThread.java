/*
 * Runs the profile update off the main thread and hands the results back through the dialog's
 * fields. It marks the dialog as updating and sends the user with the entered email and nickname.
 * On success it stores the returned user and sets resultCode to 1; an already-registered email
 * status goes to the dialog's handler as message 1 instead.
 */
package com.evmeria.lock.user.ui.profile;

import de.greenrobot.event.EventBus;
import com.evmeria.lock.model.ThemeListResult;
import com.evmeria.lock.user.api.UserApi;
import com.evmeria.lock.user.model.ErrorCode;
import com.evmeria.lock.user.model.UserInfo;
import com.ralvavex.main.data.event.MainEvent;

class UpdateThread extends Thread {

	final UpdateUserInfoDialog dialog;

	UpdateThread(UpdateUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.updating = true;
		UserApi api = new UserApi(dialog.context);
		try {
			// Empty input becomes null, so "" and null reach updateUser the same way.
			if (dialog.email == null || "".equals(dialog.email)) {
				dialog.email = null;
			}
			if (dialog.nickname == null || "".equals(dialog.nickname)) {
				dialog.nickname = null;
			}

			ThemeListResult tr = api.updateUser(dialog.user,
					dialog.email, dialog.nickname);
			if (tr != null && tr.response != null) {
				int code = tr.response.status;
				if (code > 0 && tr.data != null) {
					dialog.user = (UserInfo) tr.data;
					dialog.resultCode = 1;
				} else if (code == ErrorCode.EMAIL_HAS_REGISTED.getCode()) {
					dialog.handler.sendEmptyMessage(1);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.updating = false;
		// Ends the progress; a successful update also closes the dialog.
		EventBus.getDefault().post(new MainEvent(dialog.resultCode == 1 ? 2 : 1));
	}
}
