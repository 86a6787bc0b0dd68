package com.ralvavex.slidtoolv2;

import android.view.MotionEvent;
import android.view.View;

/** Hands the touches on the slide tool window to its gesture detector (a fling right closes it). */
final class SlidTouchListener implements View.OnTouchListener {

	final SlidToolMainView mainView;

	SlidTouchListener(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		mainView.slidToolView.gestureDetector.onTouchEvent(event);
		return true;
	}
}
