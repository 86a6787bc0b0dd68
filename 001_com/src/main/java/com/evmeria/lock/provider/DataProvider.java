/*
 * Exposes the SQLite table config, opened through DatabaseHelper, as a ContentProvider with two
 * URI shapes: .../key for the whole table and .../key/# for one row by id. Row URIs scope delete,
 * query and update with an id= clause that is ANDed with any caller selection. Insert behaves as a
 * keyed upsert: it first deletes the rows whose key column equals the new key, then inserts the
 * values and returns the row URI. A URI that matches neither shape yields 0 or null.
 */
package com.evmeria.lock.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.evmeria.lock.database.DatabaseHelper;

/**
 * 锁屏的provider,用来存储和读取配置数据
 * */
public class DataProvider extends ContentProvider{
	
	private static final String AUTHORITY = "com.evmeria.lock.provider.DataProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/key"); 
	private static final int PREFERENCES = 2;
	private static final int PREFERENCE = 1;
	/**
	 * NO_MATCH makes match() return -1 for unknown URIs, which falls through every switch below.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH); 
	static{
		URI_MATCHER.addURI(AUTHORITY, "key/#", PREFERENCE); 
		URI_MATCHER.addURI(AUTHORITY, "key", PREFERENCES); 
	}
	
	private DatabaseHelper dbHelper; 
	
	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = 0;
		String where;
		SQLiteDatabase db;
		switch (URI_MATCHER.match(uri)) {
			case PREFERENCES:
				db = dbHelper.getWritableDatabase();
				return db.delete("config", selection, selectionArgs);
			case PREFERENCE:
				db = dbHelper.getWritableDatabase(); 
				long id = ContentUris.parseId(uri); 
				where = "id="+id; 
				if (selection != null) { 
					where = where + " AND " + selection; 
				} 
				count = db.delete("config", where, selectionArgs);
				break;
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		String mime = null;
		switch (URI_MATCHER.match(uri)) {
			case PREFERENCES:
				mime = "vnd.android.cursor.dir/keys";
				break;
			case PREFERENCE:
				mime = "vnd.android.cursor.item/key";
				break;
			default:
				break;
		}
		return mime;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		Uri insertUri = null;
		String key = values.getAsString("key");
		// An empty or missing key skips the delete, so such rows are appended without replacing
		// anything.
		if(!TextUtils.isEmpty(key)){
			String selection = "key=?";
			String[] selectionArgs = new String[]{key};
			// CONTENT_URI matches the table pattern, so every config row with this key is removed.
			// This runs before the switch, even when the URI given to insert matches no pattern.
			delete(CONTENT_URI, selection, selectionArgs);
		}
		switch (URI_MATCHER.match(uri)) {
			case PREFERENCES:
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				long id = db.insert("config", "", values);
				insertUri = ContentUris.withAppendedId(uri, id); 
				break;
			case PREFERENCE:
				SQLiteDatabase database = dbHelper.getWritableDatabase();
				long rowId = database.insert("config", "", values);
				insertUri = ContentUris.withAppendedId(uri, rowId);
				break;
			default:
				break;
		}
		return insertUri;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		switch (URI_MATCHER.match(uri)) {
			case PREFERENCES:
				db = dbHelper.getReadableDatabase();
				return db.query("config", projection, selection, selectionArgs, null, null, null);
			case PREFERENCE:
				db = dbHelper.getReadableDatabase(); 
				long id = ContentUris.parseId(uri); 
				String where = "id="+ id; 
				if (selection != null) { 
					where = where + " AND " + selection; 
				} 
				cursor = db.query("config", projection, where, selectionArgs, null, null, null);
				break;
			default:
				break;
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = 0;
		String where;
		SQLiteDatabase db;
		switch (URI_MATCHER.match(uri)) {
			case PREFERENCES: 
				db = dbHelper.getWritableDatabase(); 
				count = db.update("config", values, selection, selectionArgs); 
				break;
			case PREFERENCE: 
				db = dbHelper.getWritableDatabase(); 
				long id = ContentUris.parseId(uri);
				where = "id=" + id; 
				if (selection != null) { 
					where = where + " AND " + selection; 
				} 
				count = db.update("config", values, where, selectionArgs); 
				break; 
		}
		return count;
	}

}
