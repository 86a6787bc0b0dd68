/*
 * Cancels the background dialog; no source is reported to its listener.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class SelectBgCancelClickListener implements View.OnClickListener {

	final SelectBgDialog dialog;

	SelectBgCancelClickListener(SelectBgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    dialog.cancel();
	}

}
