/*
 * Gives a theme cell press feedback and acts on release. Pressing dims the cell to half opacity,
 * and lifting, cancelling or leaving restores it. Only a lift also applies or launches the theme
 * and notifies the adapter's listener.
 */
package com.evmeria.lock.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evmeria.lock.data.ThemeApplier;
import com.evmeria.lock.data.ThemeLauncher;
import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.AlphaAnimationUtils;

class ItemTouchListener implements View.OnTouchListener {
	final ThemeListAdapter adapter;
	final ThemeInfo theme;

	ItemTouchListener(ThemeListAdapter adapter, ThemeInfo theme) {
		this.adapter = adapter;
		this.theme = theme;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			int action = event.getAction();
			// Move events are consumed so the cell stays dimmed while the finger moves; every
			// other path returns false.
			if (action == MotionEvent.ACTION_MOVE) {
				return true;
			} else if (action == MotionEvent.ACTION_CANCEL
					|| action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_HOVER_EXIT
					|| action == MotionEvent.ACTION_OUTSIDE) {
				// Where setAlpha exists (the adapter flag set for Honeycomb and later) opacity is
				// set directly; otherwise a shared animation, created once on the adapter, is
				// replayed.
				if (adapter.supportsAlpha) {
					v.setAlpha(1f);
				} else {
					if (adapter.restoreAnimation == null) {
						adapter.restoreAnimation = AlphaAnimationUtils
								.createAlphaAnimation(0.5f, 1f, 0, true);
					}
					v.startAnimation(adapter.restoreAnimation);
				}
				if (action == MotionEvent.ACTION_UP) {
					// Theme apps are applied directly; other themes are launched with their
					// package name in the extras.
					if (theme.isApp) {
						ThemeApplier.getInstance(adapter.context).apply(theme);
					} else {
						Bundle extras = new Bundle();
						extras.putString("pkg_name",
								theme.packageName);
						ThemeLauncher.launch(adapter.context, theme, extras, -1, "theme_list");
					}
					if (adapter.listener != null) {
						adapter.listener.onThemeSelected(theme);
					}
				}
			} else {// pressed
				if (adapter.supportsAlpha) {
					v.setAlpha(0.5f);
				} else {
					if (adapter.pressAnimation == null) {
						adapter.pressAnimation = AlphaAnimationUtils
								.createAlphaAnimation(1f, 0.5f, 0, true);
					}
					v.startAnimation(adapter.pressAnimation);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
