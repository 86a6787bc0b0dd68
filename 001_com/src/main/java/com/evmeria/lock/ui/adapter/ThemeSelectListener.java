/*
 * Callback told which theme was tapped, after it is applied or launched.
 */
package com.evmeria.lock.ui.adapter;

import com.evmeria.lock.model.ThemeInfo;

public interface ThemeSelectListener {
	public void onThemeSelected(ThemeInfo theme);
}
