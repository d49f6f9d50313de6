/*
 * Sends caller-ID log lines to android.util.Log at debug, info, warning or error level, and only
 * through static methods. The named variants such as log, info, logWarning and logError forward to
 * the one-letter methods d, i, w and e, so a change to those four reaches them too. The
 * three-argument error calls Log.e itself so that it can pass the throwable.
 */
package app.blocklist;

import android.util.Log;

/**
 * The caller-ID part's log calls, written to android.util.Log; a null message is logged as "null".
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * Logs the fixed text "end" at debug level under the given tag.
     */
    public static void logEnd(String tag) {
        d(tag, "end");
    }
}
