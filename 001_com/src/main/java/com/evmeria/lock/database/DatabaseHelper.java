package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evmeria.lock.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店数据库: 每个表的 DAO 继承此类, 每次操作自己打开和关闭数据库。
 * 
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "lock_shop.db";
	private static final int DB_VERSION = 1;

	/** 查询的列, null 表示所有列 */
	protected String[] projection = null;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS selectApps (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkgName TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS event_temp (_id INTEGER PRIMARY KEY AUTOINCREMENT, iscommit INTEGER, connect_id TEXT, time INTEGER, type INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS show_type (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, key TEXT, theme_type TEXT, type INTEGER, position INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_id INTEGER, name TEXT, pkg_name TEXT, icon_url TEXT, url TEXT, type INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS local_theme (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkg_name TEXT UNIQUE, name TEXT, theme_id INTEGER, ver_code INTEGER, install_time INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS preference (key TEXT PRIMARY KEY, value TEXT, extra TEXT)");
		// the key/value table of provider.DataProvider
		db.execSQL("CREATE TABLE IF NOT EXISTS config (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS fast_app (_id INTEGER PRIMARY KEY AUTOINCREMENT, pkg_name TEXT, class_name TEXT, title TEXT, icon_res INTEGER, icon_url TEXT, type INTEGER, is_default INTEGER, force_default INTEGER, enabled INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * 读取字符串列; 没有该列时返回 null
	 */
	protected String readColumn(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		if (index < 0) {
			return null;
		}
		return cursor.getString(index);
	}

	protected int readInt(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		if (index < 0) {
			return 0;
		}
		return cursor.getInt(index);
	}

	/**
	 * 在一个事务里用 rows 替换表中的全部行
	 */
	protected synchronized void replaceAll(String table, List<ContentValues> rows) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.beginTransaction();
			try {
				db.delete(table, null, null);
				for (ContentValues cv : rows) {
					db.insert(table, null, cv);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 表中所有行, 按 _id 顺序; 失败时为已读到的行
	 */
	protected synchronized List<ContentValues> readAll(String table) {
		List<ContentValues> rows = new ArrayList<ContentValues>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = getReadableDatabase();
			cursor = db.query(table, projection, null, null, null, null, "_id");
			while (cursor.moveToNext()) {
				ContentValues row = new ContentValues();
				DatabaseUtils.cursorRowToContentValues(cursor, row);
				rows.add(row);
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
		return rows;
	}
}
