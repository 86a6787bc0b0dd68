package com.ralvavex.slidtoolv2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** The window's right side (ads and tools): a fling over it reaches the window's gesture detector. */
final class ContentLayout extends RelativeLayout {

	final SlidToolViewV2 toolView;

	ContentLayout(SlidToolViewV2 toolView, Context context) {
		super(context);
		this.toolView = toolView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		toolView.gestureDetector.onTouchEvent(event);
		return false;
	}
}
