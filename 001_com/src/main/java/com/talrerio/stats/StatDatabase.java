/*
 * Process-wide SQLite helper for the talrerio table, which stores JSON content strings under
 * autoincrement ids. One writable handle is opened in the constructor and shared. Insert, query
 * and delete all lock on the class and reopen the handle if it is null.
 */
package com.talrerio.stats;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatDatabase extends SQLiteOpenHelper {

	private static SQLiteDatabase database;
	private static StatDatabase instance;
	
	private StatDatabase(Context context) {
		super(context, "com_talrerio_sdk.db", null, 1);
		database = this.getWritableDatabase();
	}
	
	/**
	 * Only the first caller's context is used; contexts passed later are ignored.
	 */
	public static synchronized StatDatabase getInstance(Context context) {
		if (null == instance) {
			instance = new StatDatabase(context);
		}
		return instance;
	}
	
	public int deleteRows(String table, String where,
			String[] whereArgs) {
		synchronized (StatDatabase.class) {
			if (null == database) {
				database = this.getWritableDatabase();
			}
			return database.delete(table, where, whereArgs);
		}
	}
	
	public long insertValues(String table, ContentValues values) {
		synchronized (StatDatabase.class) {
			if (null != values && !values.valueSet().isEmpty()) {
				if (null == database) {
					database = this.getWritableDatabase();
				}
				return database.insert(table, "content", values);
			}
			// Null or empty values insert nothing and return -1, the same value as a failed
			// insert.
			return -1L;
		}
	}
	
	public Cursor queryRows(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy, String limit) {
		synchronized (StatDatabase.class) {
			if (null == database) {
				database = this.getWritableDatabase();
			}
			// The lock covers only the query call; the caller reads the returned cursor outside
			// it.
			return database.query(table, columns, selection, selectionArgs,
					groupBy, having, orderBy, limit);
		}
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("CREATE TABLE [talrerio] (" );
		stringBuffer.append("[_id] INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT,");
		stringBuffer.append("[content] TEXT  NULL");
		stringBuffer.append(")");
		db.execSQL(stringBuffer.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, discarding unsent rows, and then recreates it.
		db.execSQL("drop table if exists talrerio");
		onCreate(db);
	}

}
