/*
 * Gives a theme grid cell press feedback and opens its theme on release. The cell dims to half
 * opacity when pressed and returns to full opacity on release, cancel, hover exit or outside
 * touch. On ACTION_UP, an app theme is applied through ThemeApplier and any other theme is
 * launched through ThemeLauncher with its package name in a Bundle.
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

class ThemeGridTouchListener implements View.OnTouchListener {
	final ThemeGridAdapter	adapter;
	final ThemeInfo	theme;

	ThemeGridTouchListener(ThemeGridAdapter themeGridAdapter, ThemeInfo theme2) {
		adapter	= themeGridAdapter;
		theme	= theme2;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			int action = event.getAction();

			// Move events are consumed so that they never reach the dimming branch; every other
			// event returns false, which lets the view's own touch handling run.
			if (action == MotionEvent.ACTION_MOVE) {
				return true;
			}
			
			if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_OUTSIDE) {
				if (adapter.supportsAlpha) {
					v.setAlpha(1.0f);
				} else {
					// The fallback animations are kept on the adapter and created on first use, so
					// all cells share them.
					if (adapter.fadeInAnimation == null) {
						adapter.fadeInAnimation = AlphaAnimationUtils.createAlphaAnimation(0.5f, 1.0f, 0L, true);
					}
					v.startAnimation(adapter.fadeInAnimation);
				}
				
				if (action == MotionEvent.ACTION_UP) {
					if (theme.isApp) {
						ThemeApplier.getInstance(adapter.context).apply(theme);
					} else {
						Bundle	bundle	= new Bundle();
						bundle.putString("pkg_name", theme.packageName);

						ThemeLauncher.launch(adapter.context, theme, bundle, -1, "theme_list");
					}
				}
			} else {
				if (adapter.supportsAlpha) {
					v.setAlpha(0.5f);
				} else {
					if (adapter.fadeOutAnimation == null) {
						adapter.fadeOutAnimation = AlphaAnimationUtils.createAlphaAnimation(1.0f, 0.5f, 0L, true);
					}
					v.startAnimation(adapter.fadeOutAnimation);
				}
			}
		} catch (Exception ex) {
			// Any exception is only printed, and the event still returns false.
			ex.printStackTrace();
		}

		return false;
	}
}
