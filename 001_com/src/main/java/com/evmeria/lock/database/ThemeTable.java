package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;

import com.evmeria.lock.model.ThemeData;

import java.util.ArrayList;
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
		List<ContentValues> rows = new ArrayList<ContentValues>();
		for (ThemeData data : types) {
			ContentValues cv = new ContentValues();
			cv.put("title", data.title);
			cv.put("key", data.key);
			cv.put("theme_type", data.themeType);
			cv.put("type", data.type);
			cv.put("position", data.position);
			rows.add(cv);
		}
		replaceAll("show_type", rows);
	}
}
