/*
 * Forwards handler messages whose what code is 1 to the view's updateFrame; other codes are
 * ignored, and false is always returned.
 */
package com.ralvavex.main.diy.view;

import android.os.Handler;
import android.os.Message;

class ProgressBarHandler implements Handler.Callback {
	
	final ProgressBarView view;
	
	ProgressBarHandler(ProgressBarView view) {
		this.view = view;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.updateFrame();
			break;
		default:
			break;
		}
		return false;
	}

}
