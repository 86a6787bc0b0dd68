package com.ralvavex.slidtoollib;

import android.view.MotionEvent;
import android.view.View;

/**
 * The transparent content of the layout hands each touch to the view behind it (setBehideView),
 * so that view stays usable while both panels are closed.
 */
public class LayoutTouchListener implements View.OnTouchListener {

	final SlidToolLayout layout;

	public LayoutTouchListener(SlidToolLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return layout.behideView != null && layout.behideView.dispatchTouchEvent(event);
	}
}
