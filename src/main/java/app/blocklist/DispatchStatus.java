package app.blocklist;

/**
 * How far a stored stat event has got on its way to the server.
 */
public final class DispatchStatus {
    /**
     * These ints are stored with the events, so the values must not be renumbered.
     */
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int SENT = 2;
    public static final int DELIVERED = 3;
    public static final int FAILED = 4;

    private DispatchStatus() {
    }
}
