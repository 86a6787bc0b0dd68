/*
 * Creates and versions the telrelix_analysis.db database, which holds table_statics, the one table
 * StatsDatabase uses.
 */
package com.telrelix.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class StatsDbHelper extends SQLiteOpenHelper {

    StatsDbHelper(Context context) {
        // Version 3; raising this number runs onUpgrade on existing installs.
        super(context, "telrelix_analysis.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.info("数据库创建onCreate");

        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE");
        sql.append(" table_statics");
        sql.append(" (");
        sql.append("_id");
        // Every column after _id is plain TEXT, including add_time.
        sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");

        sql.append("add_time");
        sql.append(" TEXT,");

        sql.append("statics_category");
        sql.append(" TEXT,");

        sql.append("statics_name");
        sql.append(" TEXT,");

        sql.append("statics_desc");
        sql.append(" TEXT,");

        sql.append("statics_additional");
        sql.append(" TEXT");

        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info("数据库升级onUpgrade");
        // Upgrading drops the table, so every stored event is lost before the table is recreated.
        db.execSQL("DROP TABLE IF EXISTS table_statics");
        onCreate(db);
    }
}
