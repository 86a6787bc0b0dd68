package com.evmeria.lock.ui;

import android.widget.FrameLayout;

class ForegroundAlphaUpdater implements com.c.a.av {

	final LockMainActivity activity;
	final FrameLayout layout;
	
	ForegroundAlphaUpdater(LockMainActivity activity, FrameLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	
	/**
	 * The animated value must be an Integer. The layout must have a foreground drawable, because
	 * getForeground returns null without one.
	 */
	@Override
	public void a(com.c.a.ao animator) {
		int alpha = ((Integer)animator.m()).intValue();
		layout.getForeground().setAlpha(alpha);
	}

}
