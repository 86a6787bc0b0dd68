package com.ralvavex.slidtoolv2;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** On the edge panel: a tap or a fling towards the screen's middle opens the slide tool. */
final class PanelGestureListener extends GestureDetector.SimpleOnGestureListener {

	final SlidToolMainView mainView;

	PanelGestureListener(SlidToolMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		mainView.showSlid();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
		if (velocityX < 0 && Math.abs(velocityX) > Math.abs(velocityY)) {
			mainView.showSlid();
			return true;
		}
		return false;
	}
}
