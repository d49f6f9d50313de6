package app.blocklist;

import android.view.ViewGroup;

import core.LoadingTask;

/**
 * Loads a banner before the after-call screen opens; the screen then shows its view.
 */
public abstract class AdLoader implements LoadingTask {

    public abstract void init();

    /**
     * Starts loading for the call that the after-call screen is about to describe.
     */
    public abstract void load(boolean isIncoming, boolean isBusiness, boolean isInContacts, boolean missedCall);

    /**
     * The view the after-call screen shows once loading has started.
     */
    public abstract ViewGroup getLoaderView();
}
