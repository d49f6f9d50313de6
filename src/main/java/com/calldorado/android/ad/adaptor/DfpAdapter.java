/*
 * Wraps one Google Mobile Ads PublisherAdView for the current profile of an AdView. The
 * constructor configures the view once, and requestAd, getAdView and destroyAd then drive it. The
 * constructor takes the ad unit id and size string from the profile. The listener reports each
 * load result back to the AdView: a success refreshes it, and a failure makes it move on through
 * next(). Every use of the PublisherAdView field is guarded by adLock.
 */
package com.calldorado.android.ad.adaptor;

import android.app.Activity;

import app.blocklist.AppLogger;
import app.blocklist.AppSettings;

import com.calldorado.android.ad.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * CIA adapter class for Google DFP
 *
 */
public class DfpAdapter extends AdAdapter {

    private static final String logTag = "CIA Publisher Adapter";
    private final Object adLock = new Object();
    private PublisherAdView publisherAdView;
    private AdView adView;
    private Activity activity;
    /**
     * Set at construction, so reported times run from adapter creation rather than from requestAd.
     */
    private long requestStartTime;
    /**
     * Time of the latest load result; stays 0 until a callback fires.
     */
    private long loadTime = 0;

    public DfpAdapter(final AdView view) {
        this.adView = view;
        requestStartTime = System.currentTimeMillis();
        activity = view.getActivity();
        // Without an activity the constructor stops here, so publisherAdView stays null and no
        // listener is set.
        if (activity == null)
            return;
        AppSettings.getInstance(activity
                .getApplicationContext());
        String adUnitId = view.getCurrent().getAdUnitId();
        AppLogger.d(logTag, "adUnitId = " + adUnitId);
        synchronized (adLock) {
            publisherAdView = new PublisherAdView(activity);
            publisherAdView.setAdUnitId(adUnitId);
            // Only the exact string BANNER takes the fixed size. Any other string, including a
            // list such as BANNER,SMART_BANNER, goes through adSizes.
            if (view.getCurrent().getAdSize().equals("BANNER")) {
                publisherAdView.setAdSizes(com.google.android.gms.ads.AdSize.BANNER);
            } else {
                configureAdSizes();
            }
            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    AppLogger.d(logTag, "onReceiveAd  " + Thread.currentThread());
                    loadTime = System.currentTimeMillis();
                    // Elapsed time is measured from construction to this callback. For example,
                    // created at 1000 ms and loaded at 1450 ms reports 450.
                    view.printTime("Succes - DFP", (loadTime - requestStartTime));
                    view.refreshAdView();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    loadTime = System.currentTimeMillis();
                    view.printTime("Failed - DFP", (loadTime - requestStartTime));
                    // The failure is timed first; next() then hands control back to the AdView to
                    // try its next source.
                    view.next();
                    AppLogger.d(logTag, "onFailedToReceiveAd  " + Thread.currentThread());
                    AppLogger.d(logTag, "onFailedToReceiveAd errorCode = "
                            + Integer.toString(errorCode));
                }

                @Override
                public void onAdLeftApplication() {
                    AppLogger.d(logTag, "onLeaveApplication  " + Thread.currentThread());
                }

                @Override
                public void onAdOpened() {
                    AppLogger.d(logTag, "onPresentScreen  " + Thread.currentThread());
                    logEvent(view.getContext(), "DFP", "???");

                    pingTrackUrl(view.getContext());

                }

                @Override
                public void onAdClosed() {
                    AppLogger.d(logTag, "onDismissScreen  " + Thread.currentThread());
                }
            });
        }
    }

    /**
     * Reads the size list of the AdView's current profile. The constructor calls this while
     * holding adLock.
     */
    private void configureAdSizes() {
        Activity activity = this.activity;
        AppSettings.getInstance(activity
                .getApplicationContext());
        publisherAdView.setAdSizes(adSizes(adView.getCurrent().getAdSize()));
    }

    /**
     * The sizes a profile's ad size names, read the same way for the on-screen and the pre-loaded
     * banners.
     */
    public static com.google.android.gms.ads.AdSize[] adSizes(String adSize) {
        // Each comma-separated token becomes one size, in order. For example,
        // "320:50,MEDIUM_RECTANGLE" yields a custom 320x50 size and then the 300x250 medium
        // rectangle. Tokens are matched untrimmed: an unknown name falls back to BANNER, and a
        // non-numeric width or height throws NumberFormatException.
        String[] adSizeArray = adSize.split(",");
        com.google.android.gms.ads.AdSize[] sizes = new com.google.android.gms.ads.AdSize[adSizeArray.length];
        int counter = 0;
        for (String s : adSizeArray) {
            AppLogger.d(logTag, s);
            com.google.android.gms.ads.AdSize sizeObj;
            if (s.contains(":")) {
                String[] sizeString = s.split(":");
                int width = Integer.parseInt(sizeString[0]);
                int height = Integer.parseInt(sizeString[1]);
                sizeObj = new com.google.android.gms.ads.AdSize(width, height);
            } else if (s.equals("MEDIUM_RECTANGLE")) {
                sizeObj = com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
            } else if (s.equals("SMART_BANNER")) {
                sizeObj = com.google.android.gms.ads.AdSize.SMART_BANNER;
            } else {
                sizeObj = com.google.android.gms.ads.AdSize.BANNER;
            }
            sizes[counter++] = sizeObj;
        }
        return sizes;
    }

    @Override
    public void requestAd() {
        AppLogger.d(logTag, "requestAd  " + Thread.currentThread());
        synchronized (adLock) {
            // Builds a default request on every call; the result arrives through the listener set
            // in the constructor.
            PublisherAdRequest request =
                    new PublisherAdRequest.Builder().build();
            publisherAdView.loadAd(request);
        }
    }

    @Override
    public PublisherAdView getAdView() {
        AppLogger.d(logTag, "getAdView  " + Thread.currentThread());
        synchronized (adLock) {
            return publisherAdView;
        }
    }

    @Override
    public void destroyAd() {
        synchronized (adLock) {
            // This class never creates a second view, so the adapter is finished once this runs.
            publisherAdView.destroy();
        }
    }

}
