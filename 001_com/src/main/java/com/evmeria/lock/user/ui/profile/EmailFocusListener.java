/*
 * Clears the email field's error message each time that field gains or loses focus.
 */
package com.evmeria.lock.user.ui.profile;

import android.view.View;

class EmailFocusListener implements View.OnFocusChangeListener {

	final UpdateUserInfoDialog dialog;

	EmailFocusListener(UpdateUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		dialog.emailEdit.setError(null);
	}

}
