/*
 * Stores the set of chosen apps as package names in the selectApps table. Each method opens its
 * own database handle and closes it before returning, so calls need no setup order. Errors are
 * logged and swallowed, leaving the defaults of 0, false or an empty list.
 */
package com.evmeria.lock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evmeria.lock.model.AppInfo;
import com.ralvavex.common.log.ExceptionLogger;

import java.util.ArrayList;

public class SelectAppDao extends DatabaseHelper {

	private Context context = null;

	public SelectAppDao(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 清空所有全选的APP
	 * */
	public void clearAll() {
		SQLiteDatabase db = null;
		try {

			db = this.getWritableDatabase();
			// A null where clause removes every row.
			db.delete("selectApps", null, null);

		} catch (Exception e) {
			ExceptionLogger.log(e);
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}


	/** 向数据库插入一条已选择程序的记录 */
	public void insertApp(AppInfo appInfo) {
		SQLiteDatabase db = null;
		try {
			db = this.getWritableDatabase();
			// pkgName is passed as the null-column hack, so an insert with no values would still
			// write a row with that column null.
			db.insert("selectApps", "pkgName",
					this.toContentValues(appInfo));
		} catch (Exception e) {
			ExceptionLogger.log(e);
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * 返回全选程序的总条数
	 * 
	 * @return 数据库总条数
	 */
	public int countApps() {
		SQLiteDatabase db = null;
		int count = 0;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			cursor = db.query("selectApps", projection, null,
					null, null, null, null);
			// The count comes from stepping through every row of the query, so its cost grows with
			// the table size.
			count = 0;
			if (cursor != null) {
				while (cursor.moveToNext()) {
					count++;
				}
			}
		} catch (Exception e) {
			ExceptionLogger.log(e);
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}

		return count;
	}

	public boolean containsApp(AppInfo appInfo) {
		SQLiteDatabase db = null;
		boolean exists = false;
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			// A match on the package name is enough; only whether a first row exists is checked.
			cursor = db.query("selectApps", projection,
					"pkgName=?", new String[] { String.valueOf(appInfo.packageName) },
					null, null, null);

			if (cursor != null) {
				if (cursor.moveToNext()) {
					exists = true;
				}

			}
		} catch (Exception e) {
			ExceptionLogger.log(e);
		} finally {
			if (db != null)
				db.close();
			if (cursor != null)
				cursor.close();
		}

		return exists;
	}

	/**
	 * 查询数据库的所有记录
	 * 
	 * @return 包名列表
	 */
	public ArrayList getAllApps() {
		SQLiteDatabase db = null;
		ArrayList list = new ArrayList();
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			cursor = db.query("selectApps", projection, null,    
					null, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					list.add(readColumn(
							cursor, "pkgName"));
				}

			}
		} catch (Exception e) {
			ExceptionLogger.log(e);
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return list;
	}

	/** insert */
	public void insertIfAbsent(AppInfo appInfo) {
		// Keeps package names unique only when every insert goes through here; insertApp on its
		// own does not check.
		if (!(containsApp(appInfo))) {
			insertApp(appInfo);
		}
	}

	public ContentValues toContentValues(AppInfo appInfo) {

		ContentValues cv = new ContentValues();

		cv.put("pkgName",
				appInfo.packageName);

		return cv;
	}


}
