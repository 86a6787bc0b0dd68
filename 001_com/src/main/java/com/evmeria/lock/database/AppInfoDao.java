package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.model.ThemeInfo;
import com.evmeria.lock.util.Logger;

import java.util.ArrayList;

/**
 * 已安装的主题包, 表 local_theme
 * 
 */
public class AppInfoDao extends DatabaseHelper {

	public AppInfoDao(Context context) {
		super(context);
	}

	private ContentValues toValues(ThemeInfo info) {
		ContentValues cv = new ContentValues();
		cv.put("pkg_name", info.packageName);
		cv.put("name", info.name);
		cv.put("theme_id", info.themeId);
		cv.put("ver_code", info.verCode);
		cv.put("install_time", info.installTime);
		return cv;
	}

	/**
	 * 新增或替换 (按包名)
	 */
	public synchronized void save(ThemeInfo info) {
		if (info == null || info.packageName == null) {
			return;
		}
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.replace("local_theme", null, toValues(info));
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	public void insert(ThemeInfo info) {
		save(info);
	}

	public synchronized boolean contains(String packageName) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		boolean exists = false;
		try {
			db = getReadableDatabase();
			cursor = db.query("local_theme", new String[] { "pkg_name" }, "pkg_name=?", new String[] { String.valueOf(packageName) }, null, null, null);
			exists = cursor != null && cursor.moveToFirst();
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
		return exists;
	}

	public synchronized void deleteByPackage(String packageName) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("local_theme", "pkg_name=?", new String[] { String.valueOf(packageName) });
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 包名列表; installedAfter 大于 0 时只返回此时间之后安装的
	 */
	public synchronized ArrayList<String> getPackages(long installedAfter) {
		ArrayList<String> list = new ArrayList<String>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			cursor = db.query("local_theme", new String[] { "pkg_name" }, "install_time>=?",
					new String[] { String.valueOf(installedAfter) }, null, null, "install_time DESC");
			while (cursor != null && cursor.moveToNext()) {
				list.add(cursor.getString(0));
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
		return list;
	}
}
