package com.evmeria.lock.bottomtool;

import com.evmeria.lock.model.AppItem;
import com.evmeria.lock.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the quick-launch apps saved in FastAppDao: the enabled ones that are installed, and the
 * default fast apps (SliderToolView.fastAppPackages), which show even when they are not.
 */
class LoadFastAppsThread extends Thread {

	final SliderToolView view;

	LoadFastAppsThread(SliderToolView view) {
		this.view = view;
	}

	@Override
	public void run() {
		List<AppItem> items = new ArrayList<AppItem>();
		for (AppItem item : view.fastAppDao.queryAll()) {
			if (item.enabled && (SliderToolView.fastAppPackages.contains(item.packageName)
					|| AppUtil.isAppInstalled(view.context, item.packageName))) {
				items.add(item);
			}
		}
		view.getHandler().obtainMessage(RefreshHandler.MSG_FAST_APPS, items).sendToTarget();
	}
}
