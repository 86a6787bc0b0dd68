package com.ralvavex.slidtoollib.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * An open panel keeps the touches that its own views leave, so none reaches the screen behind it.
 */
public class ViewTouchListener implements View.OnTouchListener {

	final SlidToolView panel;

	public ViewTouchListener(SlidToolView panel) {
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
