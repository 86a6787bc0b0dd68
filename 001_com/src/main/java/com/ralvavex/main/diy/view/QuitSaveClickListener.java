/*
 * Reports quit option 2 for the save button to the dialog's listener, if one is set, then
 * dismisses the dialog.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class QuitSaveClickListener implements View.OnClickListener {
	
	final QuitDialog dialog;
	
	QuitSaveClickListener(QuitDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onQuitOption(2);
		}
		dialog.dismiss();
	}
	
}
