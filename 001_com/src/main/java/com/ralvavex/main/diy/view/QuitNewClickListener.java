/*
 * Reports quit option 3 for the new button to the dialog's listener, if one is set, then dismisses
 * the dialog.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class QuitNewClickListener implements View.OnClickListener {
	
	final QuitDialog dialog;
	
	QuitNewClickListener(QuitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onQuitOption(3);
		}
		dialog.dismiss();
	}
	
}
