package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.model.ThemeData;
import com.evmeria.lock.util.Logger;

import java.util.List;

/**
 * 首页标签配置 (服务器 show_type), 表 show_type
 * 
 */
public class ThemeTable extends DatabaseHelper {

	public ThemeTable(Context context) {
		super(context);
	}

	/**
	 * 用新列表替换已保存的标签
	 */
	public synchronized void saveAll(List<ThemeData> types) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.beginTransaction();
			db.delete("show_type", null, null);
			for (ThemeData data : types) {
				ContentValues cv = new ContentValues();
				cv.put("title", data.title);
				cv.put("key", data.key);
				cv.put("theme_type", data.themeType);
				cv.put("type", data.type);
				cv.put("position", data.position);
				db.insert("show_type", null, cv);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
