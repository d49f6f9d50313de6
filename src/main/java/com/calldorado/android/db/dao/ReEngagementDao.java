package com.calldorado.android.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calldorado.data.ReEngagement;

/**
 * The re-engagements the server sent, in SQLite.
 */
public class ReEngagementDao extends SQLiteOpenHelper {
    private static final String TABLE = "re_engagements";
    private static ReEngagementDao instance;
    private final Context context;

    private ReEngagementDao(Context context) {
        super(context, "re_engagements.db", null, 1);
        this.context = context;
    }

    public static synchronized ReEngagementDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new ReEngagementDao(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, re_id TEXT, text TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertReEngagement(ReEngagement reEngagement) {
        ContentValues values = new ContentValues();
        values.put("re_id", reEngagement.getId());
        values.put("text", reEngagement.getText());
        values.put("url", reEngagement.getUrl());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The re-engagement stored first, or null when there is none.
     */
    public ReEngagement getFirstReEngagement() {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"re_id", "text", "url"}, null, null, null, null, "_id", "1")) {
            return c.moveToFirst() ? new ReEngagement(c.getString(0), c.getString(1), c.getString(2)) : null;
        }
    }

    /**
     * The number of re-engagements removed.
     */
    public int removeAllReEngagements() {
        return getWritableDatabase().delete(TABLE, "1", null);
    }
}
