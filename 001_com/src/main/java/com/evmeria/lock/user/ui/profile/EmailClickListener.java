/*
 * Clears any error message on the email field whenever the user taps that field.
 */
package com.evmeria.lock.user.ui.profile;

import android.view.View;

class EmailClickListener implements View.OnClickListener {
	final UpdateUserInfoDialog dialog;

	EmailClickListener(UpdateUserInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.emailEdit.setError(null);
	}

}
