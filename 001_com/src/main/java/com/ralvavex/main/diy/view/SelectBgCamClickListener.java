/*
 * Reports background source 1 for the cam button to the dialog's listener, if one is set, then
 * dismisses the dialog.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class SelectBgCamClickListener implements View.OnClickListener {

	final SelectBgDialog dialog;

	SelectBgCamClickListener(SelectBgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    if (dialog.listener != null) {
	    	dialog.listener.onSelectBg(1);
	    }
	    dialog.dismiss();
	}

}
