/*
 * Stores analytics events in the table_statics SQLite table and reads them back. insert, queryAll
 * and deleteUpTo each open their own helper and close it again, so callers need not call open or
 * close. The context is kept in a static field, so the most recently constructed instance sets the
 * context that every instance uses.
 */
package com.telrelix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telrelix.model.EventInfo;

import java.util.ArrayList;
import java.util.List;

public class StatsDatabase {

    private static Context appContext = null;

    private SQLiteDatabase database = null;

    private StatsDbHelper helper = null;

    public StatsDatabase(Context context) {
        appContext = context;
    }

    public void open() {
        this.helper = new StatsDbHelper(appContext);
        this.database = helper.getWritableDatabase();
    }

    /**
     * 插入数据库操作
     * 
     * @param record
     */
    public void insert(EventInfo record) {
        open();
        ContentValues values = new ContentValues();

        // Maps the event's category, action and label onto the statics_category, statics_name and
        // statics_desc columns.
        values.put("statics_category", record.category);
        values.put("statics_name", record.action);
        values.put("statics_desc", record.label);
        values.put("add_time", record.add_time);
        values.put("statics_additional", record.additional);
        database.insert("table_statics", null, values);

        close();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        helper.close();
    }

    public List queryAll() {
        ArrayList list = new ArrayList();
        open();
        // Sorting by add_time compares the stored text, so the rows are ordered as strings, not as
        // parsed times.
        Cursor cursor = this.database.query("table_statics", new String[] { "_id","statics_category", "statics_name",
                "statics_desc", "add_time","statics_additional" }, null, null, null, null, "add_time asc");
        while (cursor.moveToNext()) {
            EventInfo record = new EventInfo();
            record.category = cursor.getString(cursor.getColumnIndex("statics_category"));
            record.action = cursor.getString(cursor.getColumnIndex("statics_name"));
            record.label = cursor.getString(cursor.getColumnIndex("statics_desc"));
            record.add_time = cursor.getString(cursor.getColumnIndex("add_time"));
            // _id is read as a string; an empty table gives an empty list.
            record.id = cursor.getString(cursor.getColumnIndex("_id"));
            record.additional = cursor.getString(cursor.getColumnIndex("statics_additional"));
            list.add(record);
        }
        cursor.close();
        close();
        return list;
    }

    public void deleteUpTo(long lastId) {
        open();
        // Removes the rows up to lastId; _id grows (AUTOINCREMENT), so later rows stay.
        database.delete("table_statics", "_id<=?", new String[] { String.valueOf(lastId) });

        close();
    }

}
