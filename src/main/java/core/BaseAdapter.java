package core;

import android.content.Context;
import android.view.ViewGroup;

import app.blocklist.AppLogger;

/**
 * An ad network adapter of the on-screen banner chain: load and destroy run the network's own
 * request and teardown, and the loaded ad view is the banner's container.
 */
public abstract class BaseAdapter {
    /**
     * These all stay false until setCallInfo is called, and logEvent reports whatever was last
     * set.
     */
    protected boolean isIncoming;
    protected boolean isBusiness;
    protected boolean isInContacts;
    protected boolean missedCall;

    public abstract void requestAd();

    public abstract void destroyAd();

    public abstract ViewGroup getAdView();

    /**
     * Callers use load and destroy; subclasses supply only the network's request and teardown.
     */
    public void load() {
        requestAd();
    }

    public void destroy() {
        destroyAd();
    }

    public void setCallInfo(boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall) {
        this.isIncoming = isIncoming;
        this.isBusiness = isBusiness;
        this.isInContacts = isInContacts;
        this.missedCall = missedCall;
    }

    /**
     * The container is the ad view itself, with no wrapper.
     */
    public ViewGroup getAdContainer() {
        return getAdView();
    }

    protected void logEvent(Context context, String provider, String label) {
        // Logged under the provider's tag, with the call flags as last set.
        AppLogger.i(provider, label + " opened; incoming " + isIncoming + ", business " + isBusiness
                + ", in contacts " + isInContacts + ", missed " + missedCall);
    }

    /**
     * There is no tracking URL among the profile's settings, so the ping is only logged.
     */
    protected void pingTrackUrl(Context context) {
        AppLogger.i(getClass().getSimpleName(), "track url ping");
    }
}
