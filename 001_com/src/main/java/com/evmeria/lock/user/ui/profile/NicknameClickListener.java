/*
 * Clears any error message on the nickname field whenever the user taps that field.
 */
package com.evmeria.lock.user.ui.profile;

import android.view.View;

class NicknameClickListener implements View.OnClickListener {
	final UpdateUserInfoDialog dialog;

	NicknameClickListener(UpdateUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.nicknameEdit.setError(null);
	}

}
