package app.blocklist;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import lookupserver.LookupServer;

import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in lookup server on the test data and points the app at it. */
public final class ServerTestSupport {
    private ServerTestSupport() {
    }

    public static LookupServer startServer() throws Exception {
        // The "/server" test resource must be a directory on the file system for toURI and File to
        // work.
        return startServer(new File(ServerTestSupport.class.getResource("/server").toURI()));
    }

    public static LookupServer startServer(File dataDir) throws Exception {
        LookupServer server = new LookupServer(dataDir).start();
        pointAt(server.url());
        return server;
    }

    public static void pointAt(String url) {
        Context ctx = RuntimeEnvironment.getApplication();
        // commit, not apply, so the URL is written before the first request reads it.
        ctx.getSharedPreferences("calldorado.searchholder", Context.MODE_PRIVATE).edit().putString("server_url", url).commit();
    }

    /** Sends an app-internal broadcast of the action, as the app's own code does. */
    public static Intent broadcast(String action) {
        Context ctx = RuntimeEnvironment.getApplication();
        // setPackage keeps delivery to this app's own receivers.
        Intent intent = new Intent("com.calldorado.android.intent." + action).setPackage(ctx.getPackageName());
        return intent;
    }

    public static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling runs the queued receiver before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            // Idles on every poll so that results posted back to the main looper are handled.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
