/*
 * Touch listener for hidden cells; it consumes nothing and replaces the previous theme's listener.
 */
package com.evmeria.lock.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
	final ThemeListAdapter adapter;

	NoopTouchListener(ThemeListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
