package com.ralvavex.main.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final LockViewManager manager;
	final GestureDetector detector;

	GestureTouchListener(LockViewManager lvm, GestureDetector gestureDetector) {
		manager = lvm;
		detector = gestureDetector;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		detector.onTouchEvent(event);
		return true;
	}
}
