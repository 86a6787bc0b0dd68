package com.evmeria.lock.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvavex.screen.lock.screenlock.R;

/**
 * Swaps a popup menu row's background during touches. When the touch ends, is cancelled or leaves
 * the row, it restores PopupMenuHelper's shared background color. Any other action shows the
 * pressed drawable.
 */
final class MenuTouchListener implements View.OnTouchListener {
	final LinearLayout layout;

	MenuTouchListener(LinearLayout v) {
		this.layout = v;
	}

	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = false;
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_HOVER_EXIT:
			layout.setBackgroundColor(PopupMenuHelper.backgroundColor);
			break;
		default:
			// 按下或移动时显示按下状态的背景
			layout.setBackgroundResource(R.drawable.img_menu_flag_normal);
		}
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return consumed;
	}
}
