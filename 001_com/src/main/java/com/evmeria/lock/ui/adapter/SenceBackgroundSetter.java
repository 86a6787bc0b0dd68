/*
 * Posted to the applied scene's image container so that it runs after binding, when the
 * container's measured size can be read. On first use it builds the adapter's placeholder
 * background at that size; every later cell then reuses the same drawable, so its size is that of
 * the first container measured.
 */
package com.evmeria.lock.ui.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evmeria.lock.util.BitmapUtils;

class SenceBackgroundSetter implements Runnable {
	final SenceManagerAdapter adapter;
	final SenceViewHolder holder;
	
	SenceBackgroundSetter(SenceManagerAdapter adapter, SenceViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void run() {
		int width = holder.imgContainer.getMeasuredWidth();
		int height = holder.imgContainer.getMeasuredHeight();
		Resources res = holder.imgContainer.getResources();
		if (adapter.placeholderBackground == null) {
			Bitmap bitmap = BitmapUtils.createBackgroundBitmap(res, width, height);
			adapter.placeholderBackground = new BitmapDrawable(res, bitmap);
		}
		holder.imgContainer.setBackgroundDrawable(adapter.placeholderBackground);
	}
}
