package com.calldorado.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.blocklist.AppLogger;

/**
 * Started when the server sends a purchase record; there is no billing service to sync it with
 * here, so it logs the start and stops.
 */
public class GoogleSyncService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.i(GoogleSyncService.class.getSimpleName(), "sync requested");
        // Passing startId stops the service only if no later start has arrived, and
        // START_NOT_STICKY keeps the system from restarting it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
