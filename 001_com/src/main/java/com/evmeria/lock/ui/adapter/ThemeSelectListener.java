package com.evmeria.lock.ui.adapter;

import com.evmeria.lock.model.AppInfo2;

/**
 * Called after a tapped theme has been applied or launched.
 */
public interface ThemeSelectListener {
	public void onThemeSelected(AppInfo2 theme);
}
