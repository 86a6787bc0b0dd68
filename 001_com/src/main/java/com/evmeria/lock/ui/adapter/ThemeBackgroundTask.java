/*
 * Posted from ThemeManagerAdapter.getView, so that it runs once the item container has been
 * measured. Status-25 themes all share one bitmap background, which is built on first use at the
 * measured size of whichever container needs it first and then kept on the adapter. Every other
 * theme has its background cleared, which also resets a recycled row.
 */
package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.BitmapUtils;

class ThemeBackgroundTask implements Runnable {
	private final ThemeManagerAdapter adapter;
	private final ThemeInfo theme;
	private final ThemeManagerViewHolder holder;

	ThemeBackgroundTask(ThemeManagerAdapter adapter, ThemeInfo theme,
			ThemeManagerViewHolder holder) {
		this.adapter = adapter;
		this.theme = theme;
		this.holder = holder;
	}

	@Override
	public void run() {
		// 类型为25的主题使用生成的位图作背景，共用一个
		if (theme.status == 25) {
			int width = holder.container.getMeasuredWidth();
			int height = holder.container.getMeasuredHeight();

			Resources res = holder.container.getResources();
			if (adapter.background == null) {
				Bitmap origin = BitmapUtils.createBackground(res, width, height);
				adapter.background = new BitmapDrawable(res, origin);
			}
			holder.container.setBackgroundDrawable(adapter.background);
		} else {
			holder.container.setBackgroundResource(0);
		}
	}
}
