/*
 * Clears the nickname field's error message whenever that field gains or loses focus, whichever it
 * is.
 */
package com.evmeria.lock.user.ui.profile;

import android.view.View;

class NicknameFocusListener implements View.OnFocusChangeListener {

	final UpdateUserInfoDialog dialog;

	NicknameFocusListener(UpdateUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		dialog.nicknameEdit.setError(null);

	}

}
