package com.evmeria.lock.bottomtool;

import com.evmeria.lock.data.ImageLoaderHelper;
import com.evmeria.lock.model.AppItem;

/**
 * Fetches a pushed app's icon into the image loader's caches, then has the row shown again, now
 * with the icon.
 */
class LoadItemIconThread extends Thread {

	final SliderToolView view;
	final AppItem item;

	LoadItemIconThread(SliderToolView view, AppItem item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public void run() {
		if (ImageLoaderHelper.getInstance(view.context).loadBitmap(item.iconUrl, null) != null) {
			view.getHandler().sendEmptyMessage(RefreshHandler.MSG_ICON);
		}
	}
}
