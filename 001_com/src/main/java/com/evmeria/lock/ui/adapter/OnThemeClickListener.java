package com.evmeria.lock.ui.adapter;

import com.evmeria.lock.model.AppInfo2;

/**
 * Called after a theme cell's tap action has run on ACTION_UP.
 */
public interface OnThemeClickListener {
	public void onThemeClick(AppInfo2 theme);
}
