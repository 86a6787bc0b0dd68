package com.telrelix.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class StatsDbHelper extends SQLiteOpenHelper {

    StatsDbHelper(Context context) {
        // Raising the version from 3 triggers onUpgrade, which drops all stored events.
        super(context, "telrelix_analysis.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        Logger.info("数据库创建onCreate");

        // Produces CREATE TABLE table_statics (_id INTEGER PRIMARY KEY AUTOINCREMENT, add_time
        // TEXT, statics_category TEXT, statics_name TEXT, statics_desc TEXT, statics_additional
        // TEXT).
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("CREATE TABLE");
        localStringBuilder.append(" table_statics");
        localStringBuilder.append(" (");
        localStringBuilder.append("_id");
        localStringBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");

        localStringBuilder.append("add_time");
        localStringBuilder.append(" TEXT,");

        localStringBuilder.append("statics_category");
        localStringBuilder.append(" TEXT,");

        localStringBuilder.append("statics_name");
        localStringBuilder.append(" TEXT,");

        localStringBuilder.append("statics_desc");
        localStringBuilder.append(" TEXT,");

        localStringBuilder.append("statics_additional");
        localStringBuilder.append(" TEXT");

        localStringBuilder.append(")");
        paramSQLiteDatabase.execSQL(localStringBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info("数据库升级onUpgrade");
        // Every upgrade discards existing rows instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS table_statics");
        onCreate(db);
    }
}
