package com.evmeria.lock.bottomtool;

import com.evmeria.lock.database.HistoryTable;
import com.evmeria.lock.model.AppItem;
import com.evmeria.lock.model.HistoryItem;
import com.evmeria.lock.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pushed apps: the default ones (this app) and then the server's bottom apps (the
 * history table) that are not installed, at most MAX_ITEMS in all.
 */
class LoadPushItemsThread extends Thread {

	static final int MAX_ITEMS = 4;

	final SliderToolView view;

	LoadPushItemsThread(SliderToolView view) {
		this.view = view;
	}

	@Override
	public void run() {
		List<AppItem> items = new ArrayList<AppItem>(SliderToolView.defaultItems);
		for (HistoryItem record : new HistoryTable(view.context).queryAll()) {
			if (items.size() >= MAX_ITEMS) {
				break;
			}
			if (record.packageName == null || AppUtil.isAppInstalled(view.context, record.packageName)) {
				continue;
			}
			AppItem item = new AppItem(record.packageName, null, 0, 2);
			item.title = record.name;
			item.iconUrl = record.iconUrl;
			item.enabled = true;
			items.add(item);
		}
		view.getHandler().obtainMessage(RefreshHandler.MSG_PUSH_ITEMS, items).sendToTarget();
	}
}
