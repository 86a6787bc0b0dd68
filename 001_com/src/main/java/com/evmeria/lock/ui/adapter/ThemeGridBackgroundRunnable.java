/*
 * Sets a grid cell's thumbnail container background after layout: status-25 themes get the
 * adapter's shared generated bitmap, and every other theme has its background cleared, so a
 * recycled cell does not keep an old one.
 */
package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.BitmapUtils;

class ThemeGridBackgroundRunnable implements Runnable {
	final ThemeGridAdapter	adapter;
	final ThemeInfo			theme;
	final ThemeGridViewHolder		holder;

	ThemeGridBackgroundRunnable(ThemeGridAdapter adapter, ThemeInfo theme, ThemeGridViewHolder holder) {
		this.adapter	= adapter;
		this.theme	= theme;
		this.holder	= holder;
	}

	@Override
	public void run() {
		if (theme.status == 25) {
			int width	= holder.imageContainer.getMeasuredWidth();
			int height	= holder.imageContainer.getMeasuredHeight();
			
			Resources res			= holder.imageContainer.getResources();
			// Built once, from the first measured container, and reused; later cells get this same
			// bitmap whatever their own size.
			if (adapter.placeholderDrawable	== null) {
				Bitmap background		= BitmapUtils.createBitmap(res, width, height);
				
				adapter.placeholderDrawable		= new BitmapDrawable(res, background);
			}
			
			holder.imageContainer.setBackgroundDrawable(adapter.placeholderDrawable);
		} else {
			holder.imageContainer.setBackgroundResource(0);
		}
	}
}
