package com.calldorado;

import app.blocklist.AppLogger;

/**
 * Where the caller-ID part reports that it has finished loading or failed to load.
 */
public final class CalldoradoEventsManager {
    private static final String TAG = CalldoradoEventsManager.class.getSimpleName();
    /**
     * Created eagerly. The manager holds no state and only logs.
     */
    private static final CalldoradoEventsManager INSTANCE = new CalldoradoEventsManager();

    private CalldoradoEventsManager() {
    }

    public static CalldoradoEventsManager getInstance() {
        return INSTANCE;
    }

    public void finishedLoadingSDK() {
        AppLogger.i(TAG, "loaded");
    }

    public void onLoadingError(String error) {
        // The error text is appended to the message as given, null included.
        AppLogger.w(TAG, "loading failed: " + error);
    }
}
