/*
 * Handles touches on a theme grid cell: a press dims the cell to half alpha, while a release,
 * cancel, hover exit or outside touch restores it. Only ACTION_UP opens the theme. App themes go
 * through ThemeApplier; other themes open their market URL in installed mode, or else go to
 * ThemeLauncher with the package name. The adapter's OnThemeClickListener, if set, is then told.
 * Returning false lets the view's own touch handling run as well, and any exception is printed and
 * swallowed.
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
import com.evmeria.lock.util.AppUtils;

class ThemeTouchListener implements View.OnTouchListener {
	final ThemePackageGridAdapter adapter;
	final ThemeInfo item;
	
	ThemeTouchListener(ThemePackageGridAdapter adapter, ThemeInfo item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			final int action = event.getAction();
			if (action == MotionEvent.ACTION_MOVE) {
				// Moves are consumed without touching alpha, so a cell dragged while pressed stays
				// dimmed.
				return true;
			}
			else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_OUTSIDE) {
				if (adapter.useViewAlpha) {
					v.setAlpha(1.0f);
				} else {
					if (adapter.releaseAnimation == null) {
						adapter.releaseAnimation = AlphaAnimationUtils.createAlphaAnimation(0.5f, 1, 0, true);
					}
					v.startAnimation(adapter.releaseAnimation);
				}
				if (action == MotionEvent.ACTION_UP) {
					if (item.isApp) {
						ThemeApplier.getInstance(adapter.context).apply(item);
					} else {
						if (adapter.installedMode) {
							AppUtils.openUrl(adapter.context, item.marketUrl);
						} else {
							Bundle extras = new Bundle();
							extras.putString("pkg_name", item.packageName);
							ThemeLauncher.launch(adapter.context, item, extras, -1, "theme_list");
						}
					}
					if (adapter.listener != null) {
						adapter.listener.onThemeClick(item);
					}
				}
			} else {
				// Any other action, such as ACTION_DOWN, dims the cell.
				if (adapter.useViewAlpha) {
					v.setAlpha(0.5f);
				} else {
					if (adapter.pressAnimation == null) {
						adapter.pressAnimation = AlphaAnimationUtils.createAlphaAnimation(1, 0.5f, 0, true);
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
