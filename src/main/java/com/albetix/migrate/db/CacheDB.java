/*
 * Opens a SQLite database file with a single records table that stores string values under string
 * keys. The table is created only when the database file is first made.
 */
package com.albetix.migrate.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDB extends SQLiteOpenHelper {
    private static String name = "hnb.db";
    /**
     * Version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on existing
     * databases.
     */
    private static Integer version = 1;

    public CacheDB(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // execSQL用于执行SQL语句
        db.execSQL("create table records(" +
                "id integer primary key autoincrement," +
                "keystr varchar(100)," +
                "value varchar(1000))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
