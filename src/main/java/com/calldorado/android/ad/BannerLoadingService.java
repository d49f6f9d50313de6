/*
 * Started between the end of a call and the after-call screen, this service reads the call facts
 * from its start intent and cancels any stored loading task. It then either opens the next screen
 * at once, when banners are disabled or post-UI mode is on, or picks a banner zone and starts a
 * BannerLoader with itself as listener. The loader answers through onSuccess or onFailed, and
 * these lead to launchNextActivity. That method chooses the screen from where2go, forwards the
 * extras with the zone and postLoading, and stops the service. The fields keep the values of the
 * latest start, so the callbacks use the facts of the most recent call.
 */
package com.calldorado.android.ad;

import android.app.Service;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;

import app.blocklist.AppLogger;
import app.blocklist.AppSettings;
import app.blocklist.BannerLoader;
import app.blocklist.ConnectionCallback;
import app.blocklist.NetworkCheckTask;
import core.LoadingListener;
import core.LoadingTask;
import app.blocklist.StatusBarUtil;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.android.ui.ResultActivity;

public class BannerLoadingService extends Service implements LoadingListener {

    boolean isIncoming;
    boolean isBusiness;
    boolean isInContacts;
    boolean missedCall;
    Bundle extras = null;
    /**
     * Only the values 2 and 3 are handled by getBannerZone and launchNextActivity. The value 2
     * sets the incoming zones and AfterCallActivity.
     */
    int where2go = 0;
    private String zone;
    BannerLoader bannerLoader = null;


    /**
     * {@inheritDoc}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without extras nothing is read or loaded, and START_STICKY_COMPATIBILITY is returned.
        if (intent != null && intent.getExtras() != null) {
            extras = intent.getExtras();
            AppLogger.i(BannerLoadingService.class.getSimpleName(), "onStartCommand");
            for (String k : extras.keySet()) {
                AppLogger.i(BannerLoadingService.class.getSimpleName(), "KEY:" + k + " ,VALUE:" + extras.get(k));
            }

            // A single loading task is kept in AppSettings; the previous one is cancelled and
            // cleared before this start's values are read.
            LoadingTask oldTask = AppSettings.getInstance(getApplicationContext()).getLoadingTask();

            if (oldTask != null) {
                oldTask.cancel();
                AppSettings.getInstance(getApplicationContext()).setLoadingTask(null);
            }

            // Missing keys read as 0 or false. isIncoming is not taken from the extras;
            // getBannerZone sets it from where2go.
            where2go = extras.getInt("where2go");
            AppLogger.d(BannerLoadingService.class.getSimpleName(), "Where2go value: " + where2go);
            isBusiness = extras.getBoolean("isBusiness");
            AppLogger.d(BannerLoadingService.class.getSimpleName(), "IsBusiness value: " + isBusiness);
            isInContacts = extras.getBoolean("isInContacts");
            AppLogger.d(BannerLoadingService.class.getSimpleName(), "IsInContacts value: " + isInContacts);
            missedCall = extras.getBoolean("missedCall");
            AppLogger.d(BannerLoadingService.class.getSimpleName(), "Missedcall value: " + missedCall);

            // In these modes no loader runs. In post-UI mode launchNextActivity computes the zone
            // itself and marks postLoading.
            if (!AppSettings.getInstance(getApplicationContext()).getSettings().isBannerEnabled() || AppSettings.getInstance(getApplicationContext()).getSettings().isPostUi()) {
                AppLogger.d(BannerLoadingService.class.getSimpleName(), "Banner loading is post ui or user is premium");
                launchNextActivity();
            } else {
                if (StatusBarUtil.isConnected(this)) {
                    loadBanner();
                } else if (!StatusBarUtil.isConnected(this) && StatusBarUtil.getNetworkState(this) == NetworkInfo.State.CONNECTING) {
                    // The banner loads whatever the check returns. When noAdHouse is false, an
                    // extra stat naming the zone is sent as well.
                    new NetworkCheckTask(this, new ConnectionCallback() {
                        @Override
                        public void onResult(boolean noAdHouse) {
                            loadBanner();
                            if (!noAdHouse) {
                                CalldoradoStatsReceiver.sendStats(BannerLoadingService.this, getBannerZone());
                            }
                        }
                    }).execute();
                } else if (!StatusBarUtil.isConnected(this)) {
                    // Every other not-connected state uses the same check and callback as the
                    // CONNECTING branch.
                    new NetworkCheckTask(this, new ConnectionCallback() {
                        @Override
                        public void onResult(boolean noAdHouse) {
                            loadBanner();
                            if (!noAdHouse) {
                                CalldoradoStatsReceiver.sendStats(BannerLoadingService.this, getBannerZone());
                            }
                        }
                    }).execute();
                }else{
                    AppLogger.d(BannerLoadingService.class.getName(), "Banner loading is post ui or user is premium");
                    launchNextActivity();
                }
            }
            return START_STICKY;
        } else {
            return START_STICKY_COMPATIBILITY;
        }
    }

    private String getBannerZone() {
        String retval = null;
        // The zone name comes from where2go, missedCall, isBusiness and isInContacts. For example,
        // 3 with a missed business call not in contacts gives
        // "redial_not_in_phonebook_business_bottom". A non-missed call under 3 maps to the same
        // completed zones as 2, and any other where2go returns null.
        switch (where2go) {
            case 2:
                // This also sets the isIncoming field, so calling the method changes state as well
                // as returning a name.
                isIncoming = true;
                if (missedCall) {
                    if (isBusiness) {
                        if(isInContacts) {
                            retval = "missed_in_phonebook_business_bottom";
                        }
                        else{
                            retval = "missed_not_in_phonebook_business_bottom";
                        }
                    } else {
                        if(isInContacts) {
                            retval = "missed_in_phonebook_unknown_bottom";
                        }
                        else{
                            retval = "missed_not_in_phonebook_unknown_bottom";
                        }
                    }
                } else {
                    if (isBusiness) {
                        if(isInContacts) {
                            retval = "completed_in_phonebook_business_bottom";
                        }
                        else{
                            retval = "completed_not_in_phonebook_business_bottom";
                        }
                    } else {
                        if(isInContacts) {
                            retval = "completed_in_phonebook_unknown_bottom";
                        }
                        else{
                            retval = "completed_not_in_phonebook_unknown_bottom";
                        }
                    }
                }
                break;
            case 3:
                isIncoming = false;
                if (missedCall) {
                    if (isBusiness) {
                        if(isInContacts) {
                            retval = "redial_in_phonebook_business_bottom";
                        }
                        else{
                            retval = "redial_not_in_phonebook_business_bottom";
                        }
                    } else {
                        if(isInContacts) {
                            retval = "redial_in_phonebook_unknown_bottom";
                        }
                        else{
                            retval = "redial_not_in_phonebook_unknown_bottom";
                        }
                    }
                } else {
                    if (isBusiness) {
                        if(isInContacts) {
                            retval = "completed_in_phonebook_business_bottom";
                        }
                        else{
                            retval = "completed_not_in_phonebook_business_bottom";
                        }
                    } else {
                        if(isInContacts) {
                            retval = "completed_in_phonebook_unknown_bottom";
                        }
                        else{
                            retval = "completed_not_in_phonebook_unknown_bottom";
                        }
                    }
                }
                break;
        }
        AppLogger.d(BannerLoadingService.class.getSimpleName(), "Retval value: " + retval);
        return retval;
    }


    private void loadBanner() {
        // The zone must be computed first, because that call sets isIncoming, which the loader
        // receives.
        zone = getBannerZone();
        bannerLoader = new BannerLoader(getApplicationContext(),
                zone, this, isIncoming,
                isBusiness, isInContacts, missedCall);
        if (bannerLoader != null) {
            bannerLoader.loadBanner();
        }
    }

    private void launchNextActivity() {
        Intent intent = null;
        // Only a missed business call under 3 opens ResultActivity; every other case under 2 or 3
        // opens AfterCallActivity.
        switch (where2go) {
            case 2:
                intent = new Intent(BannerLoadingService.this, AfterCallActivity.class);

                break;
            case 3:
                if (isBusiness && missedCall) {
                    intent = new Intent(BannerLoadingService.this, ResultActivity.class);
                } else {
                    intent = new Intent(BannerLoadingService.this, AfterCallActivity.class);
                }
                break;
        }
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_FROM_BACKGROUND);
        // The start intent's extras are extended with these keys and then copied into the new
        // intent. Here isIncoming is derived directly from where2go.
        extras.putBoolean("isIncoming", where2go == 2);
        extras.putBoolean("isBusiness", isBusiness);
        extras.putBoolean("isInContacts", isInContacts);
        // In post-UI mode loadBanner never ran, so the zone is computed here. Otherwise the zone
        // stored by loadBanner is sent, and it is null if no load happened in this service
        // instance.
        if (AppSettings.getInstance(getApplicationContext()).getSettings().isPostUi()) {
            extras.putString("zone", getBannerZone());
            extras.putBoolean("postLoading", true);
        } else {
            extras.putString("zone", zone);
            extras.putBoolean("postLoading", false);
        }
        extras.putBoolean("missedCall", missedCall);
        intent.putExtras(extras);

        // The screen opens only when the call state is 0; the service stops either way.
        if(AppSettings.getInstance(getApplicationContext()).getCallState().getState() == 0) {
            startActivity(intent);
        }
        stopSelf();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(LoadingTask newTask) {
        AppLogger.i(BannerLoadingService.class.getName(), "onSucces");
        // The new task is stored so that the next onStartCommand can cancel it.
        AppSettings.getInstance(getApplicationContext()).setLoadingTask(newTask);
        // While a call is active no screen opens, but the service still stops.
        if(AppSettings.getInstance(getApplicationContext()).getCallState().getState() == 0) {
            launchNextActivity();
        } else {
            stopSelf();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailed() {
        AppLogger.i(BannerLoadingService.class.getName(), "onFailed");
        // A failed load still opens the next screen, without a banner, subject to the call-state
        // check in launchNextActivity.
        launchNextActivity();
    }
}
