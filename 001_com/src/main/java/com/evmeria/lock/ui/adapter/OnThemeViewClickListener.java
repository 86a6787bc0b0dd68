/*
 * Receives the clicked view and its theme from ThemeClickListener.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.evmeria.lock.model.ThemeInfo;

public interface OnThemeViewClickListener {
	void onThemeClick(View view, ThemeInfo appInfo);
}
