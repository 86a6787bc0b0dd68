/*
 * Cancels the quit dialog without calling its quit listener, so no option is reported.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class QuitCancelClickListener implements View.OnClickListener {

	final QuitDialog dialog;

	QuitCancelClickListener(QuitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    dialog.cancel();
	}

}
