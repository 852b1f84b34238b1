/*
 * Key-value store over the records table of CacheDB: insertDB tries to keep one row per key by
 * deleting old rows before inserting, and queryData returns the first stored value for a key or
 * null.
 */
package com.albetix.migrate.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper {
    private SQLiteDatabase db;
    private SQLiteOpenHelper helper;

    public DBHelper(Context context) {
        if (helper == null) {
            helper = new CacheDB(context);
        }
    }

    /**
     * 插入操作
     */
    public void insertDB(String key, String value) {
        // 这里会返回一个可写的数据库
        db = helper.getWritableDatabase();
        String temp = queryData(key);
        // 删除key为..的所有数据
        if (temp != null && !temp.trim().equals(""))
            db.execSQL("DELETE FROM records WHERE keystr=?", new Object[]{String.valueOf(key)});
        // String.valueOf turns a null key or value into the text "null" before it is stored.
        db.execSQL("insert into records(keystr,value) values(?,?)",
                new Object[]{String.valueOf(key), String.valueOf(value)});
        db.close();
    }

    /**
     * 查询操作
     */
    public String queryData(String key) {
        // 查询
        String value = null;
        SQLiteDatabase databaseQuery = helper.getReadableDatabase();
        // 以key为参数查询，返回该字段的Value
        Cursor cursor = databaseQuery.rawQuery("select value from records where keystr=?",
                new String[]{String.valueOf(key)});
        // Only the first matching row is read; with no ORDER BY, SQLite decides which of several
        // rows for a key comes first.
        if (cursor.moveToFirst()) {
            value = cursor.getString(cursor.getColumnIndex("value"));
        }
        cursor.close();
        return value;
    }
}
