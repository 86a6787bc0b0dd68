package com.evmeria.lock.data;

import android.content.ContentValues;
import android.content.Context;

import com.evmeria.lock.database.DatabaseHelper;
import com.evmeria.lock.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部快捷栏的应用, 表 fast_app
 * 
 */
public class FastAppDao extends DatabaseHelper {

	public FastAppDao(Context context) {
		super(context);
	}

	/**
	 * 用新列表替换已保存的快捷应用
	 */
	public synchronized void saveAll(List<AppItem> items) {
		List<ContentValues> rows = new ArrayList<ContentValues>();
		for (AppItem item : items) {
			ContentValues cv = new ContentValues();
			cv.put("pkg_name", item.packageName);
			cv.put("class_name", item.className);
			cv.put("title", item.title);
			cv.put("icon_res", item.iconRes);
			cv.put("icon_url", item.iconUrl);
			cv.put("type", item.type);
			cv.put("is_default", item.isDefault ? 1 : 0);
			cv.put("force_default", item.forceDefault ? 1 : 0);
			cv.put("enabled", item.enabled ? 1 : 0);
			rows.add(cv);
		}
		replaceAll("fast_app", rows);
	}

	/**
	 * 按保存顺序返回所有快捷应用
	 */
	public List<AppItem> queryAll() {
		List<AppItem> items = new ArrayList<AppItem>();
		for (ContentValues row : readAll("fast_app")) {
			AppItem item = new AppItem(row.getAsString("pkg_name"), row.getAsString("class_name"),
					row.getAsInteger("icon_res"), row.getAsInteger("type"));
			item.title = row.getAsString("title");
			item.iconUrl = row.getAsString("icon_url");
			item.isDefault = row.getAsInteger("is_default") != 0;
			item.forceDefault = row.getAsInteger("force_default") != 0;
			item.enabled = row.getAsInteger("enabled") != 0;
			items.add(item);
		}
		return items;
	}
}
