/*
 * Sets the image-container background of one theme cell: applied themes get a shared bitmap, and
 * all others have it cleared, which recycled cells need.
 */
package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.BitmapUtils;

class ApplyBackgroundTask implements Runnable {
	final ThemeListAdapter adapter;
	final ThemeInfo theme;
	final ItemViewHolder holder;

	ApplyBackgroundTask(ThemeListAdapter adapter, ThemeInfo theme,
			ItemViewHolder holder) {
		this.adapter = adapter;
		this.theme = theme;
		this.holder = holder;
	}

	@Override
	public void run() {
		if (theme.status == 25) {// Apply background for applied
			// The task is posted to the container, so these measured sizes come from a finished
			// layout.
			int width = holder.imgContainer.getMeasuredWidth();
			int height = holder.imgContainer.getMeasuredHeight();
			Resources res = holder.imgContainer.getResources();
			// The bitmap is built once from the first applied cell measured, then shared through
			// the adapter by every later one.
			if (adapter.sectionBackground == null) {
				Bitmap bitmap = BitmapUtils.createBitmap(res, width, height);
				adapter.sectionBackground = new BitmapDrawable(res,
						bitmap);
			}
			holder.imgContainer
					.setBackgroundDrawable(adapter.sectionBackground);
		} else {
			holder.imgContainer
					.setBackgroundResource(0);
		}
	}

}
