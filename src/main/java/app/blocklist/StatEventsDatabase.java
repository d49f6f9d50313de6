package app.blocklist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A SQL database all stat events are stored in.
 */
public final class StatEventsDatabase extends SQLiteOpenHelper {
    public StatEventsDatabase(Context context) {
        super(context, "stat_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table stat_events("
                + "_id integer primary key autoincrement, "
                + "event text not null"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops no data but calls create again, which fails if the table
        // already exists.
        onCreate(db);
    }

    /**
     * Insert a new event into database.
     * @param jsonPayload the text of the event
     * @return the id of the inserted row or -1 if the insert failed
     */
    public long insertEvent(String jsonPayload) {
        ContentValues value = new ContentValues();
        value.put("event", jsonPayload);
        long rowId = -1;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // The insert returns -1 on failure. An exception is swallowed and also leaves -1.
            rowId = db.insert("stat_events", null, value);
        } catch (SQLiteException e) {}
        // The helper is closed after every insert, so each call reopens the database.
        close();

        return rowId;
    }

    public void deleteEvent(long id) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // The id is a long, so building the clause by concatenation yields only a numeric
            // literal.
            db.delete("stat_events", "_id = " + id, null);

            close();
        } catch (SQLiteException e) {}
    }

    /**
     * Retrieve an event's text by id.
     * @param id the id of the event
     * @return the text of the event, or null if the event doesn't exist
     */
    public String getEvent(long id) {
        String event = null;
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException e) {
            return event;
        }

        Cursor cursor = db.rawQuery(
                "select event from stat_events where _id = ?",
                new String[]{String.valueOf(id)});
        // When no row exists, moveToFirst leaves the cursor before the first row, and the read
        // below throws, which yields null.
        cursor.moveToFirst();
        try {
            event = cursor.getString(0);
        } catch (CursorIndexOutOfBoundsException e) {
            cursor.close();
            close();
            return event;
        }

        cursor.close();
        close();

        return event;
    }

    /**
     * Get all event ids for events stored in the database.
     * @return long array of event ids
     */
    public long[] getEventIds() {
        long[] out = null;
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException e) {
            // Returns null, not an empty array, both when the database cannot open and when the
            // table has no rows.
            return out;
        }
        Cursor cursor = db.rawQuery("select _id from stat_events", null);
        if (cursor.moveToFirst()) {
            out = new long[cursor.getCount()];
            int i = 0;
            do {
                out[i] = cursor.getLong(cursor.getColumnIndex("_id"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        // This closes the database object directly rather than the helper, unlike the other
        // methods.
        db.close();

        return out;
    }
}
