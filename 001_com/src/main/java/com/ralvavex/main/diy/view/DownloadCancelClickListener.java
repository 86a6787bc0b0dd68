/*
 * Handles the download dialog's cancel button: it tells the optional cancel listener, then
 * dismisses the dialog.
 */
package com.ralvavex.main.diy.view;

import android.view.View;

class DownloadCancelClickListener implements View.OnClickListener {

	final DownloadDialog dialog;

	DownloadCancelClickListener(DownloadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    if (dialog.cancelListener != null) {
	    	dialog.cancelListener.onDownloadCancel();
	    }
	    dialog.dismiss();
	}

}
