package com.calldorado.android.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The caller-ID screens' event log, in SQLite.
 */
public class EventDao extends SQLiteOpenHelper {
    private static EventDao instance;
    private final Context context;

    private EventDao(Context context) {
        super(context, "events.db", null, 1);
        this.context = context;
    }

    public static synchronized EventDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new EventDao(app);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, action TEXT, business INTEGER,"
                + " incoming INTEGER, in_contacts INTEGER, time_utc TEXT, name TEXT, phone TEXT, rating INTEGER, review TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertEvent(EventModel event) {
        ContentValues values = new ContentValues();
        values.put("kind", event.kind.name());
        values.put("action", event.action.name());
        values.put("business", event.businessOrFlagged);
        values.put("incoming", event.incoming);
        values.put("in_contacts", event.inContacts);
        values.put("time_utc", event.timeUtc);
        values.put("name", event.nameOrSource);
        values.put("phone", event.phone);
        values.put("rating", event.rating);
        values.put("review", event.reviewText);
        return getWritableDatabase().insert("events", null, values);
    }
}
