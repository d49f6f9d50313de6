/*
 * Turns caller-ID screen events into JSON records and stores each one through
 * StatEventsDatabase.insertEvent. Every public method picks an event name, builds a payload with
 * call or zone, and passes both to store. store adds the event name and the current time in epoch
 * milliseconds. Call payloads carry four booleans: incoming, business, inContacts and missed.
 */
package com.calldorado.analytics;

import android.content.Context;

import app.blocklist.AppLogger;
import app.blocklist.StatEventsDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the caller-ID screens' stat events in StatEventsDatabase, as JSON.
 */
public final class CalldoradoStatsReceiver {
    private static final String TAG = CalldoradoStatsReceiver.class.getSimpleName();

    private CalldoradoStatsReceiver() {
    }

    /**
     * A JSONException while adding event and time is logged, and the event is dropped rather than
     * thrown to the caller; each call makes a new database helper.
     */
    private static void store(Context context, String event, JSONObject data) {
        try {
            data.put("event", event).put("time", System.currentTimeMillis());
            new StatEventsDatabase(context).insertEvent(data.toString());
        } catch (JSONException e) {
            AppLogger.e(TAG, e.getMessage());
        }
    }

    private static JSONObject call(boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        try {
            return new JSONObject().put("incoming", isIncoming).put("business", isBusiness)
                    .put("inContacts", isInContacts).put("missed", missedCall);
        } catch (JSONException e) {
            // The keys are fixed literals, so the checked exception is not expected; it is
            // rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject zone(String zone) {
        try {
            return new JSONObject().put("zone", zone);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A banner request for the zone went out without a pre-loaded banner.
     */
    public static void sendStats(Context context, String zone) {
        store(context, "banner_request", zone(zone));
    }

    /**
     * The on-screen banner was removed before it finished loading.
     */
    public static void sendStats(Context context, boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        store(context, "banner_abandoned", call(isIncoming, isBusiness, isInContacts, missedCall));
    }

    public static void sendStats(Context context, boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall, boolean filled) {
        // filled picks between the banner_filled and banner_unfilled event names; the payload is
        // the same either way.
        store(context, filled ? "banner_filled" : "banner_unfilled", call(isIncoming, isBusiness, isInContacts, missedCall));
    }

    /**
     * The user acted on the caller row: action 1 is a call, 2 a save.
     */
    public static void reportEvent(Context context, boolean isIncoming, boolean isFlagged, boolean isInContacts, boolean missedCall, int action) {
        // Any action other than 1, not only 2, is recorded as save_clicked; isFlagged goes into
        // the payload's business key.
        store(context, action == 1 ? "call_clicked" : "save_clicked", call(isIncoming, isFlagged, isInContacts, missedCall));
    }

    public static void trackActivityCreated(Context context) {
        store(context, "activity_created", new JSONObject());
    }

    public static void trackAdMissing(Context context, String zone) {
        store(context, "ad_missing", zone(zone));
    }

    public static void trackLoaderResult(Context context, boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall, boolean loaderPresent) {
        // loaderPresent chooses between loader_shown and loader_missing.
        store(context, loaderPresent ? "loader_shown" : "loader_missing", call(isIncoming, isBusiness, isInContacts, missedCall));
    }
}
