/*
 * Cancels the save dialog without calling its save listener, so no name is reported.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class SaveCancelClickListener implements View.OnClickListener {

	final SaveDialog dialog;

	SaveCancelClickListener(SaveDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    dialog.cancel();
	}

}
