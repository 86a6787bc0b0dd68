package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.util.Logger;

/**
 * 键值存储 (表 preference: key, value, extra)
 * 
 */
public class PreferenceStore extends DatabaseHelper {

	public PreferenceStore(Context context) {
		super(context);
	}

	/**
	 * 保存或替换一条记录
	 */
	public synchronized void save(String key, String value, String extra) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("key", key);
			cv.put("value", value);
			cv.put("extra", extra);
			db.replace("preference", null, cv);
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	public void putString(String key, String value) {
		save(key, value, null);
	}

	public void saveString(String key, String value) {
		save(key, value, null);
	}

	private synchronized String query(String key, String column) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String result = null;
		try {
			db = getReadableDatabase();
			cursor = db.query("preference", new String[] { column }, "key=?", new String[] { key }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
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
		return result;
	}

	public String getValue(String key) {
		return query(key, "value");
	}

	public String getString(String key) {
		return query(key, "value");
	}

	public String getExtra(String key) {
		return query(key, "extra");
	}

	/**
	 * 返回 value, 没有记录时为 null
	 */
	public Object find(String key) {
		return query(key, "value");
	}

	public synchronized void remove(String key) {
		SQLiteDatabase db = null;
		try {
			db = getWritableDatabase();
			db.delete("preference", "key=?", new String[] { key });
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
