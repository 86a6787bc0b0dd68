/*
 * Does for ThemePackageGridAdapter cells what ThemeBackgroundSetter does for scene grid cells.
 * Posted at bind, it gives a theme with status 25 the adapter's shared background, built once from
 * the first container size measured. For any other status it clears the background, so a recycled
 * cell keeps none from an earlier theme.
 */
package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.BitmapUtils;

class ThemeBackgroundRunnable implements Runnable {
	final ThemePackageGridAdapter adapter;
	final ThemeInfo item;
	final ThemeViewHolder holder;
	
	ThemeBackgroundRunnable(ThemePackageGridAdapter adapter, ThemeInfo item, ThemeViewHolder holder)
	{
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		if (item.status == 25) {
			int width = holder.imgContainer.getMeasuredWidth();
			int height = holder.imgContainer.getMeasuredHeight();
			Resources res = holder.imgContainer.getResources();
			if (adapter.background == null) {
				Bitmap bitmap = BitmapUtils.createBackgroundBitmap(res, width, height);
				adapter.background = new BitmapDrawable(res, bitmap);
			}
			holder.imgContainer.setBackgroundDrawable(adapter.background);
		} else {
			holder.imgContainer.setBackgroundResource(0);
		}
	}
}
