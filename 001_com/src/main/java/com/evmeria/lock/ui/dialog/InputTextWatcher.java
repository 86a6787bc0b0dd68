package com.evmeria.lock.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the confirm button exactly while the input is not empty.
 */
class InputTextWatcher implements TextWatcher {
	final InputDialog dialog;

	InputTextWatcher(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		dialog.confirmButton.setEnabled(dialog.inputEdit.getText().length() > 0);
	}
}
