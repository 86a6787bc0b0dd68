/*
 * Reports quit option 1 for the abandon button to the dialog's listener, if one is set, then
 * dismisses the dialog.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class QuitAbandonClickListener implements View.OnClickListener {

	final QuitDialog dialog;

	QuitAbandonClickListener(QuitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    if (dialog.listener != null) {
	    	dialog.listener.onQuitOption(1);
	    }
	    dialog.dismiss();
	}

}
