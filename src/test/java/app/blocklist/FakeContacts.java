/*
 * A ContentProvider holding number-to-name pairs in insertion order, registered under the contacts
 * authority. A phone_lookup URI whose last segment equals a stored number gets that entry's id and
 * name. The Phone content URI with an id as first selection argument gets that entry's name and
 * number. Inserts only count and return a new id; delete and update change nothing.
 */
package app.blocklist;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

/** A phone book with the given numbers and names, answering the look-ups ContactApi makes. */
public class FakeContacts extends ContentProvider {
    /**
     * Insertion order fixes each entry's id: the first one added is 1, the second 2.
     */
    private final Map<String, String> names = new LinkedHashMap<>();
    /**
     * Public so tests can read how many inserts were made.
     */
    public int inserts;

    /**
     * Returns this so calls chain; adding a number again replaces its name but keeps its place and
     * id.
     */
    public FakeContacts add(String number, String name) {
        names.put(number, name);
        return this;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Columns come from the caller's projection and rows are filled by position: id then name
        // for lookups, name then number for phone rows.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Ids count from 1 over every entry, matched or not, so an entry's id is its position.
        int id = 1;
        for (Map.Entry<String, String> e : names.entrySet()) {
            // Numbers match only by exact string equality, so "+1 555 0177" would not match
            // "+15550177" here.
            if (uri.getPath().startsWith("/phone_lookup/") && e.getKey().equals(uri.getLastPathSegment()))
                cursor.addRow(new Object[] {id, e.getValue()});
            else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && args[0].equals(String.valueOf(id)))
                cursor.addRow(new Object[] {e.getValue(), e.getKey()});
            id++;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Each insert returns the next id, 1 then 2, appended to the given URI.
        return ContentUris.withAppendedId(uri, ++inserts);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
