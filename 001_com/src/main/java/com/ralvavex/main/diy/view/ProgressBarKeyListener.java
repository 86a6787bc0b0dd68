/*
 * Consumes the back key for the progress bar and hides the bar if it is visible. Setting GONE
 * stops the animation through ProgressBarView.setVisibility. Other keys pass through.
 */
package com.ralvavex.main.diy.view;

import android.view.KeyEvent;
import android.view.View;

class ProgressBarKeyListener implements View.OnKeyListener {

	final ProgressBarView progressBar;

	ProgressBarKeyListener(ProgressBarView progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
	    boolean consumed = false;
	    if (KeyEvent.KEYCODE_BACK == keyCode) {
	        if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);
	        consumed = true;
	    }
	    return consumed;
	}

}
