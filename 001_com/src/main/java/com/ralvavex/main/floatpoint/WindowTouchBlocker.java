/*
 * Touch listener that returns true for every event, so the touched view consumes each touch.
 */
package com.ralvavex.main.floatpoint;

import android.view.MotionEvent;
import android.view.View;

class WindowTouchBlocker implements View.OnTouchListener {
	
	final MyFloatWindow window;

	WindowTouchBlocker(MyFloatWindow window) {
		this.window = window;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
}
