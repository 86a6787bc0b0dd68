/*
 * Touch listener for the tip popup that checks whether a raw screen touch falls inside the popup's
 * content view and logs the result; it never consumes the event, always returning false.
 */
package com.evmeria.lock.ui;

import android.view.MotionEvent;
import android.view.View;

import com.evmeria.lock.util.Logger;

class PopupTouchListener implements View.OnTouchListener {

	final LockMainActivity activity;
	
	PopupTouchListener(LockMainActivity activity) {
		this.activity = activity;
	}
	
	private boolean isInViewBounds(View view, float xPoint, float yPoint) {
		boolean inViewBounds = false;
		if(view == null) {
			Logger.logWithTag(LockMainActivity.TAG, "DiyPopupTip->onTouch()->isInViewBounds()->view NULL");
		} else {
			int[] local = new int[2];
			view.getLocationOnScreen(local);
			int left = local[0];
			int top = local[1];
			int width = view.getWidth();
			int height = view.getHeight();
			
			Logger.logWithTag(LockMainActivity.TAG, "DiyPopupTip->onTouch()->isInViewBounds()->view x:" + left + ",y:"
					+ top + ",w:" + width + ",h:" + height + ",xPoint:" + xPoint + ",yPoint:" + yPoint);
			
			// Edges are inclusive: with left 100 and width 50, any x from 100 to 150 counts as
			// inside; a null view counts as outside.
			boolean inViewX = !(xPoint < left) && !(xPoint > left + width);
			boolean inViewY = !(yPoint < top) && !(yPoint > top + height);
			inViewBounds = inViewX && inViewY;
		}

		return inViewBounds;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		final View view = activity.tipPopup.getContentView();
		float xP = e.getRawX();
		float yP = e.getRawY();
		
		// Computed only for the log; onTouch returns false whatever it is, so the touch passes on.
		boolean consumedEvent = !isInViewBounds(view, xP, yP);
		Logger.logWithTag(LockMainActivity.TAG, "DiyPopupTip->onTouch()->consumedEvent:" + consumedEvent);
		return false;
	}

}
