package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.model.HistoryItem;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 底部推荐应用 (服务器 bottom_apps), 表 history
 * 
 */
public class HistoryTable extends DatabaseHelper {

	public HistoryTable(Context context) {
		super(context);
	}

	public synchronized void clear() {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("history", null, null);
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 返回新行的 id, 失败时为 -1
	 */
	public synchronized long insert(HistoryItem item) {
		SQLiteDatabase db = null;
		long row = -1;
		try {
			db = getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("item_id", item.id);
			cv.put("name", item.name);
			cv.put("pkg_name", item.packageName);
			cv.put("icon_url", item.iconUrl);
			cv.put("url", item.url);
			cv.put("type", item.type);
			row = db.insert("history", null, cv);
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return row;
	}

	/**
	 * 按插入顺序返回所有记录
	 */
	public List<HistoryItem> queryAll() {
		List<HistoryItem> items = new ArrayList<HistoryItem>();
		for (ContentValues row : readAll("history")) {
			try {
				JSONObject json = new JSONObject();
				json.put("id", row.getAsInteger("item_id"));
				json.put("name", row.getAsString("name"));
				json.put("pkg_name", row.getAsString("pkg_name"));
				json.put("icon_url", row.getAsString("icon_url"));
				json.put("url", row.getAsString("url"));
				items.add(new HistoryItem(json, row.getAsInteger("type")));
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		return items;
	}
}
