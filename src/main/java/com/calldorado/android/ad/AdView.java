/*
 * Shows a banner for one ad zone inside this frame by trying the zone's banner profiles one at a
 * time until an adapter fills. The constructor reads the banners and targeting from app settings,
 * resolves the zone's profile list once, and posts the first attempt. Each attempt and each
 * advance runs as a Runnable posted to mHandler; an invalid profile or one without a supported
 * provider moves on to the next index. When the list runs out, a not-filled stat is sent and
 * targeting is cleared. On a fill, refreshAdView sends a filled stat and adds the adapter's
 * container, while destroy cancels pending attempts and releases the adapter.
 */
package com.calldorado.android.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.blocklist.AppLogger;
import app.blocklist.AppSettings;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.Banners;
import com.calldorado.android.Targeting;
import com.calldorado.android.ad.adaptor.AdAdapter;
import com.calldorado.android.ad.adaptor.DfpAdapter;
import com.calldorado.data.BannerProfile;

import java.util.ArrayList;

public class AdView extends FrameLayout {
    private String TAG = AdView.class.getSimpleName();
    private static final int MAKE_VISIBLE = 0;
    private static final int ANIMATION_COMPLETE = 2;
    private Banners banners;
    private BannerProfile current;
    /**
     * Position in bannerProfiles of the profile being tried; it starts at 0 and is only raised, by
     * nextOnUIThread.
     */
    private int index = 0;
    private ArrayList<BannerProfile> bannerProfiles = null;

    public ViewGroup adcontainer;
    private Targeting targeting;
    private String zone;
    private AdAdapter mCurrentAdAdapter;
    private Activity activity;
    protected boolean isIncoming;
    protected boolean isBusiness;
    protected boolean isInContacts;
    protected boolean missedCall;



    /**
     * Handler for self messages
     */
    private final Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds this view, so
        // every Runnable posted here runs on that thread. MAKE_VISIBLE shows the view,
        // ANIMATION_COMPLETE is accepted and ignored, and other codes do nothing.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAKE_VISIBLE:
                    setVisibility(View.VISIBLE);
                    break;

                case ANIMATION_COMPLETE:
                    break;
            }

        }
    };

    public AdView(Activity activity, String zone, boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        super(activity);
        this.activity = activity;
        this.isIncoming = isIncoming;
        this.isBusiness = isBusiness;
        this.isInContacts = isInContacts;
        this.missedCall = missedCall;

        AppLogger.d(TAG, "constructor");
        AppSettings appSettings = AppSettings.getInstance(getContext().getApplicationContext());
        banners = appSettings.getBanners();
        targeting = appSettings.getTargeting();
        this.zone = zone;
        // The profile list is fixed here for the view's lifetime; later steps only index into it.
        bannerProfiles = banners.getProfilesByName(banners.getZoneBannerIds(zone));
        // load only posts, so the first attempt runs after the constructor has returned.
        load();
    }

    public BannerProfile getCurrent(){
        return current;
    }

    public Activity getActivity() {
        return activity;
    }



    // Load next profile
    private final Runnable mCreateAdAdapter = new Runnable() {
        @Override
        public void run() {
            createAdAdapterOnUiThread();
        }
    };

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            nextOnUIThread();
        }
    };

    private final Runnable mUpdateAdView = new Runnable() {
        @Override
        public void run() {
            refreshAdViewOnUiThread();
        }
    };

    private void load() {
        mHandler.post(mCreateAdAdapter);
    }

    public void destroy() {
        // Only pending attempts and advances are removed; a refresh that is already posted is left
        // in the queue.
        mHandler.removeCallbacks(mCreateAdAdapter);
        mHandler.removeCallbacks(mNext);
        if (mCurrentAdAdapter != null) {
            // If no fill arrived before destroy, the shorter sendStats overload reports this call.
            // Nothing is sent when no adapter exists.
            if (!completedLoading){
                CalldoradoStatsReceiver.sendStats(getActivity(), isIncoming, isBusiness, isInContacts, missedCall);
            }
            mCurrentAdAdapter.destroy();
            if (adcontainer != null) {
                adcontainer.setVisibility(GONE);
            }
            mCurrentAdAdapter = null;
        }

    }

    public void printTime(String note, long time) {
        AppLogger.d("BANNERTIME", note + " : " + time + " milli");
    }

    private void adImpressionCount(Activity activity) {

    }

    private void createAdAdapterOnUiThread() {
        if (bannerProfiles != null && !bannerProfiles.isEmpty()) {

            // index is in range here: it starts at 0 on a non-empty list, and nextOnUIThread posts
            // load only while index < size.
            current = bannerProfiles.get(index);
            current.configure(current);
            if (current.isValid()) {
                // Only the "dfp" provider gets an adapter. Any other provider leaves
                // mCurrentAdAdapter null, which falls through to next().
                if (current.getSdkProvider().equalsIgnoreCase("dfp")) {
                    mCurrentAdAdapter = new DfpAdapter(this);
                } else {
                    mCurrentAdAdapter = null;
                }

                if (mCurrentAdAdapter != null) {
                    mCurrentAdAdapter.load();
                    mCurrentAdAdapter.setCallInfo(isIncoming, isBusiness, isInContacts, missedCall);
                } else {
                    next();
                }
            } else {
                next();
            }
        } else {
            // With a null or empty list, next() raises index to 1, and nextOnUIThread then ends
            // the chain at once with a not-filled stat.
            next();
        }
    }

    public void next() {
        mHandler.post(mNext);
    }

    public void nextOnUIThread() {
        // For example, with 3 profiles whose first two are invalid, index goes 0, 1, 2 and each
        // profile is tried; a further failure makes index 3, which equals the size, so the chain
        // ends.
        index++;

        if (bannerProfiles != null && index < bannerProfiles.size()) {
            load();
        } else {
            CalldoradoStatsReceiver.sendStats(getActivity(), isIncoming, isBusiness, isInContacts, missedCall, false);
            if (targeting != null)
                targeting.clearTargeting();
        }
    }

    /**
     * Set only by refreshAdViewOnUiThread and read in destroy to choose whether to report an
     * unfilled call.
     */
    protected boolean completedLoading = false;

    public void refreshAdView() {
        // Posting keeps the view changes on the handler's thread whichever thread calls this.
        mHandler.post(mUpdateAdView);
    }

    private void refreshAdViewOnUiThread() {
        // Marked first, so a destroy after this point skips the unfilled report.
        completedLoading = true;
        AppLogger.d(TAG, "done send stats - filled");
        CalldoradoStatsReceiver.sendStats(getActivity(), isIncoming, isBusiness, isInContacts, missedCall, true);

        try {
            if (mCurrentAdAdapter != null) {
                adcontainer = mCurrentAdAdapter.getAdContainer();
                if (adcontainer != null) {
                    // Any exception raised while adding the container is caught below and only
                    // logged, which leaves the visibility unchanged.
                    addView(adcontainer);
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            } else {
                removeAllViews();
                setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.e("calldoradoApp", "refreshAdViewOnUiThread Exception " + e.getMessage());
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        getParent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
