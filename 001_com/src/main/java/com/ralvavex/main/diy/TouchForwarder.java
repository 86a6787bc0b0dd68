/*
 * Feeds each touch to a gesture detector, also dispatches a copy to the preview view, and consumes
 * the event.
 */
package com.ralvavex.main.diy;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TouchForwarder implements View.OnTouchListener {
	final LockDiyActivity activity;
	final GestureDetector gestureDetector;

	TouchForwarder(LockDiyActivity activity, GestureDetector gestureDetector) {
		this.activity = activity;
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean onTouch(View v, MotionEvent m) {
		gestureDetector.onTouchEvent(m);
		// A copy is dispatched so the preview cannot change or recycle the original event, and the
		// copy is recycled after dispatch.
		MotionEvent copyEvent = MotionEvent.obtain(m);
		activity.screenPreview.getPreviewView().dispatchTouchEvent(copyEvent);
		copyEvent.recycle();
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}
}
