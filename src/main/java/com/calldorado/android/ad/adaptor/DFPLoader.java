package com.calldorado.android.ad.adaptor;

import android.view.ViewGroup;

import app.blocklist.AdLoader;
import app.blocklist.AppLogger;
import app.blocklist.BannerLoader;

import com.calldorado.data.BannerProfile;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Pre-loads a Google DFP banner for the BannerLoader's current profile; loaded, the loader
 * finishes, failed, it tries the next profile.
 */
public class DFPLoader extends AdLoader {
    private static final String TAG = DFPLoader.class.getSimpleName();
    private final BannerLoader bannerLoader;
    private PublisherAdView publisherAdView;

    public DFPLoader(BannerLoader bannerLoader) {
        this.bannerLoader = bannerLoader;
    }

    @Override
    public void init() {
        BannerProfile profile = bannerLoader.getCurrentProfile();
        publisherAdView = new PublisherAdView(bannerLoader.getContext());
        publisherAdView.setAdUnitId(profile.getAdUnitId());
        publisherAdView.setAdSizes(DfpAdapter.adSizes(profile.getAdSize()));
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AppLogger.d(TAG, "loaded " + bannerLoader.getCurrentProfile().getName());
                bannerLoader.finishLoading();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLogger.d(TAG, "failed " + errorCode);
                bannerLoader.nextProfile();
            }
        });
    }

    @Override
    public void load(boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
    }

    @Override
    public ViewGroup getLoaderView() {
        return publisherAdView;
    }

    @Override
    public void cancel() {
        publisherAdView.destroy();
    }
}
