package com.ralvavex.slidtoolv2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralvavex.slidtoolv2.core.CloseSlidEvent;

import de.greenrobot.event.EventBus;

/** A fling to the right over the slide tool window closes it. */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final SlidToolViewV2 toolView;

	GestureListener(SlidToolViewV2 toolView) {
		this.toolView = toolView;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
		if (velocityX > 0 && Math.abs(velocityX) > Math.abs(velocityY) && !toolView.editButton.isSelected()) {
			EventBus.getDefault().post(new CloseSlidEvent());
			return true;
		}
		return false;
	}
}
