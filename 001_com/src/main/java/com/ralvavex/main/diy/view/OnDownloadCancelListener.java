/*
 * Callback fired when the download dialog's cancel button is pressed.
 */
package com.ralvavex.main.diy.view;

public interface OnDownloadCancelListener {
	
	void onDownloadCancel();

}
