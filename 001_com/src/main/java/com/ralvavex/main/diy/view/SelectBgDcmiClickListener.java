/*
 * Reports background source 2 for the dcmi button to the dialog's listener, if one is set, then
 * dismisses the dialog.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class SelectBgDcmiClickListener implements View.OnClickListener {

	final SelectBgDialog dialog;

	SelectBgDcmiClickListener(SelectBgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    if (dialog.listener != null) {
	    	dialog.listener.onSelectBg(2);
	    }
	    dialog.dismiss();
	}

}
