package com.ralvavex.slidtoolv2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Hands the edge panel's touches to its gesture detector. */
final class PanelTouchListener implements View.OnTouchListener {

	final SlidToolMainView mainView;
	final GestureDetector gestureDetector;

	PanelTouchListener(SlidToolMainView mainView, GestureDetector gestureDetector) {
		this.mainView = mainView;
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
