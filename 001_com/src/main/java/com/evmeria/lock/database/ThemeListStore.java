package com.evmeria.lock.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.model.ThemeData;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;

/**
 * 读取 ThemeTable 保存的首页标签
 * 
 */
public class ThemeListStore extends DatabaseHelper {

	public ThemeListStore(Context context) {
		super(context);
	}

	/**
	 * 按 position 排序; 没有保存时返回空列表
	 */
	public synchronized ArrayList<ThemeData> getTabs() {
		ArrayList<ThemeData> tabs = new ArrayList<ThemeData>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			cursor = db.query("show_type", projection, null, null, null, null, "position ASC, _id ASC");
			while (cursor != null && cursor.moveToNext()) {
				ThemeData data = new ThemeData();
				data.title = readColumn(cursor, "title");
				data.key = readColumn(cursor, "key");
				data.themeType = readColumn(cursor, "theme_type");
				data.type = readInt(cursor, "type");
				data.position = readInt(cursor, "position");
				tabs.add(data);
			}
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return tabs;
	}
}
