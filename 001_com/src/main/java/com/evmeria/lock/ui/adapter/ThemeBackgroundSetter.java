/*
 * Posted from SenceManagerAdapter when a theme cell is bound. When it runs, a theme with status 25
 * gets the adapter's shared placeholder background, built once at the size its container measured
 * at that moment. Any other status clears the container background, so a recycled cell shows none
 * left over from a previous theme.
 */
package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.BitmapUtils;

class ThemeBackgroundSetter implements Runnable {
	final SenceManagerAdapter adapter;
	final ThemeInfo item;
	final SenceViewHolder holder;
	
	ThemeBackgroundSetter(SenceManagerAdapter adapter, ThemeInfo item, SenceViewHolder holder)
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
			if (adapter.placeholderBackground == null) {
				Bitmap bitmap = BitmapUtils.createBackgroundBitmap(res, width, height);
				adapter.placeholderBackground = new BitmapDrawable(res, bitmap);
			}
			holder.imgContainer.setBackgroundDrawable(adapter.placeholderBackground);
		} else {
			holder.imgContainer.setBackgroundResource(0);
		}
	}
}
