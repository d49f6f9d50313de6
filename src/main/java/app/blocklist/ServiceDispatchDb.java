/*
 * Stores one dispatch status per row id in a single SQLite table. Each write method opens the
 * writable database, does one insert, update or delete keyed by row_id, closes it, and ignores any
 * SQLiteException. Statuses are stored as their constant minus one, and getDispatchStatus maps
 * stored values 0 to 3 back to PENDING, SENT, DELIVERED and FAILED. A rowId of -1 makes every
 * method do nothing, and getDispatchStatus then returns UNKNOWN.
 */
package app.blocklist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class ServiceDispatchDb extends SQLiteOpenHelper {
 public ServiceDispatchDb(final Context context) {
		// Database file name and schema version 1; the null factory makes SQLite use its default
		// cursors.
		super(context, "service_dispatch_events.db", null, 1);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		db.execSQL("create table service_dispatch_statuses(_id integer primary key autoincrement, "
				+ "dispatch_status integer not null, row_id integer not null);");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		onCreate(db);
	}

	/**
	 * Skips UNKNOWN statuses and the -1 row id. row_id has no unique constraint, so a second
	 * insert for the same id adds another row.
	 */
	public void insertDispatchStatus(final long rowId, final int dispatchStatus) {
		if (dispatchStatus != DispatchStatus.UNKNOWN && rowId != -1) {
			// the stored value is the status constant minus one
			final int dispatchStatusValue = dispatchStatus - 1;

			try {
				final SQLiteDatabase database = getWritableDatabase();
				final ContentValues values = new ContentValues();
				values.put("row_id", rowId);
				values.put("dispatch_status", dispatchStatusValue);
				database.insert("service_dispatch_statuses", null, values);
				database.close();
			} catch (final SQLiteException ignored) {
			}
		}
	}

	/**
	 * Unlike insert, it does not filter out UNKNOWN. If no row has this row_id, the update changes
	 * nothing and no row is created.
	 */
	public void updateDispatchStatus(final long rowId, final int dispatchStatus) {
		if (rowId != -1) {
			// the stored value is the status constant minus one
			final int dispatchStatusValue = dispatchStatus - 1;

			try {
				final SQLiteDatabase database = getWritableDatabase();
				final ContentValues values = new ContentValues();
				values.put("row_id", rowId);
				values.put("dispatch_status", dispatchStatusValue);
				// The where clause is built from a long, so it can only hold a number.
				database.update("service_dispatch_statuses", values, "row_id=" + rowId, null);
				database.close();
			} catch (final SQLiteException ignored) {
			}
		}
	}

	/**
	 * Removes every row with this row_id, duplicates included.
	 */
	public void deleteDispatchStatus(final long rowId) {
		if (rowId != -1) {
			try {
				final SQLiteDatabase database = getWritableDatabase();
				database.delete("service_dispatch_statuses", "row_id=" + rowId, null);
				database.close();
			} catch (final SQLiteException ignored) {
			}
		}
	}

	/**
	 * Returns UNKNOWN for the -1 id, when the database cannot be opened, for an empty result or a
	 * cursor error, and for any stored value outside 0 to 3. For example, a stored 2 returns
	 * DELIVERED.
	 */
	public int getDispatchStatus(final long rowId) {
		int dispatchStatus;
		if (rowId == -1) {
			return DispatchStatus.UNKNOWN;
		}

		SQLiteDatabase database;
		try {
			database = getReadableDatabase();
		} catch (SQLiteException ignored) {
			return DispatchStatus.UNKNOWN;
		}
		final String[] selectionArgs = { String.valueOf(rowId) };

		// The row id is passed as a bound ? argument rather than joined into the SQL.
		final Cursor cursor = database.rawQuery("SELECT dispatch_status FROM service_dispatch_statuses WHERE row_id = ?", selectionArgs);
		if (cursor == null) {
			dispatchStatus = DispatchStatus.UNKNOWN;
		} else {
			try {
				// Only the first row is read, so with duplicate row_ids the result depends on
				// which row SQLite returns first.
				cursor.moveToFirst();
			} catch (Exception ignored) {
				dispatchStatus = DispatchStatus.UNKNOWN;
				return dispatchStatus;
			}
			if (cursor == null || cursor.getCount() == 0) {
				dispatchStatus = DispatchStatus.UNKNOWN;
				cursor.close();
				database.close();
				return dispatchStatus;
			}

			int dispatchStatusValue;
			try {
				dispatchStatusValue = cursor.getInt(cursor.getColumnIndex("dispatch_status"));
			} catch (CursorIndexOutOfBoundsException ignored) {
				dispatchStatus = DispatchStatus.UNKNOWN;
				return dispatchStatus;
			}
			database.close();
			cursor.close();
			// Runs after the cursor and database are closed, so it only uses the int already read.
			switch (dispatchStatusValue) {
				case 0: {
					dispatchStatus = DispatchStatus.PENDING;
					break;
				}
				case 1: {
					dispatchStatus = DispatchStatus.SENT;
					break;
				}
				case 2: {
					dispatchStatus = DispatchStatus.DELIVERED;
					break;
				}
				case 3: {
					dispatchStatus = DispatchStatus.FAILED;
					break;
				}
				default: {
					dispatchStatus = DispatchStatus.UNKNOWN;
					break;
				}
			}
		}
		return dispatchStatus;
	}
}
