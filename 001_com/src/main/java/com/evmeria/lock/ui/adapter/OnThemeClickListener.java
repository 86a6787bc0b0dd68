/*
 * Callback ThemeTouchListener invokes with the theme after a touch is released.
 */
package com.evmeria.lock.ui.adapter;

import com.evmeria.lock.model.ThemeInfo;

public interface OnThemeClickListener {
	public void onThemeClick(ThemeInfo theme);
}
