package app.blocklist;

/**
 * Told whether the network came up while NetworkCheckTask waited.
 */
public interface ConnectionCallback {
    /**
     * True when the network came up, false when the wait ended without it.
     */
    void onResult(boolean result);
}
