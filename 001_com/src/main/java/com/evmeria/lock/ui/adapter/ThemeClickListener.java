/*
 * Forwards a click to the adapter's current itemClickListener, together with the theme this
 * listener was built for. ThemeManagerAdapter attaches one to each bound delete flag. The listener
 * is read at click time, and clicks are ignored while it is null.
 */
package com.evmeria.lock.ui.adapter;

import android.view.View;

import com.evmeria.lock.model.ThemeInfo;

class ThemeClickListener implements android.view.View.OnClickListener {

	private ThemeInfo theme;

	private final ThemeManagerAdapter adapter;

	public ThemeClickListener(ThemeManagerAdapter adapter,ThemeInfo theme) {
		this.adapter = adapter;
		this.theme = null;
		this.theme = theme;
	}

	@Override
	public void onClick(final View view) {
		if (this.adapter.itemClickListener != null)
			this.adapter.itemClickListener.onThemeClick(view, theme);
	}

}
