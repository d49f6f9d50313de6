/*
 * Defines the banner adapter contract: request an ad, destroy it, and expose the PublisherAdView
 * that displays it.
 */
package com.calldorado.android.ad.adaptor;

import core.BaseAdapter;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Abstract CIA adapter class.
 */
public abstract class AdAdapter extends BaseAdapter {
    public abstract void requestAd();

    public abstract void destroyAd();

    public abstract PublisherAdView getAdView();
}
