/*
 * Keeps blocked numbers with their block type, and a running count of blocked calls for each type,
 * in a version-1 SQLite database. Each getInstance call builds a new helper on the application
 * context, and release closes it.
 */
package app.blocklist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The numbers the user blocked, each with a block type, and how many calls of each type were
 * blocked, in SQLite.
 */
public class BlockList extends SQLiteOpenHelper {

    private BlockList(Context context) {
        super(context, "blocklist.db", null, 1);
    }

    public static BlockList getInstance(Context context) {
        return new BlockList(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE blocked (number TEXT PRIMARY KEY, type INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE block_counts (type INTEGER PRIMARY KEY, count INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The number's block type, 0 when it is not blocked.
     */
    public int getBlockType(String number) {
        if (number == null) return 0;
        // The number is reduced by formatNumber before the lookup, so "+1 (555) 010-2030" becomes
        // "+15550102030". It matches only rows stored in that same form.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT type FROM blocked WHERE number = ?",
                new String[]{PhoneNumberUtils.formatNumber(number)})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void incrementBlockCount(int blockType) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("type", blockType);
        values.put("count", 0);
        // Insert-or-ignore followed by an update acts as an upsert. The first call for a type
        // creates its row at 0 and the update raises it to 1; later calls only add 1.
        db.insertWithOnConflict("block_counts", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        db.execSQL("UPDATE block_counts SET count = count + 1 WHERE type = ?", new Object[]{blockType});
    }

    public void release() {
        close();
    }
}
