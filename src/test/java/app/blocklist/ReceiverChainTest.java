/*
 * Drives the app's broadcast receivers end to end under Robolectric. Each test sends an
 * app-package broadcast through ServerTestSupport, lets the main looper run, and then checks what
 * the receivers stored in the shared settings or wrote to the log. setUp starts a local lookup
 * server on the test data and points the app at it, and tearDown stops it, so the registration and
 * search tests read known replies. The static searchRequestActive flag and threadLock are shared
 * between the test and the receivers, so every test starts with the flag cleared.
 */
package app.blocklist;

import static app.blocklist.ServerTestSupport.await;
import static app.blocklist.ServerTestSupport.broadcast;
import static app.blocklist.ServerTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calldorado.data.Search;

import java.util.List;

import lookupserver.LookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReceiverChainTest {
    /**
     * Started fresh in each setUp and stopped in tearDown; the server-down test stops it and then
     * restarts it, so tearDown's stop still finds it running.
     */
    private LookupServer server;
    private Application app;
    /**
     * The SearchHolder held by the AppSettings singleton; the receivers write into this same
     * object, so the tests read their results from it directly.
     */
    private SearchHolder sh;

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        sh = AppSettings.getInstance(app).getSearchHolder();
        // The flag is static, so a value left behind by an earlier test would carry over; clearing
        // it here gives each test the same start.
        BaseReceiver.searchRequestActive = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initSdkRegistersAndStoresWhatTheServerSent() throws Exception {
        send(broadcast("INITSDK"));
        // The registration reply is handled off the main thread, so the test polls until the
        // client id leaves its initial "0" rather than checking at once.
        await(() -> !"0".equals(sh.getClientId()));
        assertTrue(sh.getClientId().startsWith("client-"));
        assertEquals(2, sh.getRevision());
        assertTrue(sh.isSdkReady());
        // 30 days from now, as the server's data says.
        long days = (sh.getExpiry().getTime() - System.currentTimeMillis()) / 86400000L;
        // Integer division truncates: an expiry set 30 days ahead, read a few milliseconds later,
        // is 29.99... days of 86400000 ms each, which divides down to 29.
        assertEquals(29, days);
        assertEquals(1, sh.getConfigVersion());
        // The reply turns off wic_in_contacts in the preferences file named after the package plus
        // "settings"; the default of true makes a missing key fail the check.
        assertFalse(app.getSharedPreferences(app.getPackageName() + "settings", 0).getBoolean("wic_in_contacts", true));
        AppSettings settings = AppSettings.getInstance(app);
        // Banner profile, zone ids and targeting are filled from the same reply; index 1 of the
        // zone's id list is its second banner id.
        assertEquals("7", settings.getBanners().getBannerProfileId());
        assertEquals("dfp-backup", settings.getBanners().getZoneBannerIds("COMPLETED_NOT_IN_PHONEBOOK_UNKNOWN_BOTTOM").get(1));
        assertEquals("h1", settings.getTargeting().getTargetingId());
        assertTrue(settings.getTargeting().isSingleTargetAvailable());
    }

    @Test
    public void searchStoresTheServerResultAndWakesWaitingThreads() throws Exception {
        // The flag is raised before the broadcast, as a caller waiting on a search would; the
        // waiter can leave only once the receiver clears the flag and notifies threadLock.
        BaseReceiver.searchRequestActive = true;
        Thread waiter = new Thread(() -> {
            synchronized (BaseReceiver.threadLock) {
                // Testing the flag in a loop under the lock lets the waiter exit if the flag was
                // cleared before wait is reached, and wait again after any wakeup that leaves it
                // set.
                while (BaseReceiver.searchRequestActive) {
                    try {
                        BaseReceiver.threadLock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread, which also satisfies the await below, so
                        // the test cannot hang on it.
                        return;
                    }
                }
            }
        });
        waiter.start();
        send(broadcast("SEARCH").putExtra("phone", "+15550100").putExtra("isAb", false));
        // The waiter ending shows the lock was notified with the flag cleared; the stored server
        // search is then decoded with Search.getItem.
        await(() -> !waiter.isAlive());
        assertFalse(BaseReceiver.searchRequestActive);
        assertEquals("Pizza Palace", Search.getItem(sh.getServerSearch()).getName());
        assertTrue(Search.getItem(sh.getServerSearch()).getIsBusiness());
    }

    @Test
    public void serverDownTakesTheFailurePath() throws Exception {
        // With the server stopped the search request fails to connect, so the receiver's failure
        // path must still clear the flag or the await below times out.
        server.stop();
        ShadowLog.clear();
        BaseReceiver.searchRequestActive = true;
        send(broadcast("SEARCH").putExtra("phone", "+15550100"));
        await(() -> !BaseReceiver.searchRequestActive);
        // The first entry under this tag carries the exception's class name, so the prefix checks
        // that a java.net exception, such as a refused connection, took this path.
        assertTrue(ShadowLog.getLogsForTag("CalldoradoEventsManager").get(0).msg.startsWith("loading failed: java.net."));
        // Restarted so tearDown can stop it just as in the other tests.
        server.start();
    }

    @Test
    public void priorityFromOwnPackageChangesFlagsAndSends() throws Exception {
        ShadowLog.clear();
        // Only missed_call and wic are sent; redial keeps its true value, the config version stays
        // 1, and exactly one send is logged.
        send(broadcast("PRIORITY").putExtra("missed_call", false).putExtra("wic", false));
        ScreenConfig config = sh.getScreenConfig();
        assertFalse(config.getMissedCall());
        assertFalse(config.getWic());
        assertTrue(config.getRedial());
        assertEquals(1, sh.getConfigVersion());
        // sends counts log lines, which is why the log was cleared at the start of this test.
        assertTrue(sends() == 1);
        // A broadcast from another app names no package: it changes nothing here.
        send(broadcast("PRIORITY").setPackage(null).putExtra("wic", true));
        assertFalse(sh.getScreenConfig().getWic());

        // A clid and spid pair sends once per new spid: s1 raises the count to 2, repeating s1
        // leaves it at 2, and s2 raises it to 3.
        send(broadcast("PRIORITY").putExtra("clid", "c9").putExtra("spid", "s1"));
        assertEquals(2, sends());
        assertEquals("s1", AppSettings.getInstance(app).getPriorityState().getCurrentSpid());
        send(broadcast("PRIORITY").putExtra("clid", "c9").putExtra("spid", "s1"));
        assertEquals(2, sends());
        send(broadcast("PRIORITY").putExtra("clid", "c9").putExtra("spid", "s2"));
        assertEquals(3, sends());
        // The previous session id does not send again either.
        send(broadcast("PRIORITY").putExtra("clid", "c9").putExtra("spid", "s1"));
        assertEquals(3, sends());
    }

    /**
     * Counts CommSender log entries containing " sends ", which is the number of sends since the
     * last ShadowLog.clear().
     */
    private static int sends() {
        return (int) ShadowLog.getLogsForTag("CommSender").stream().filter(l -> l.msg.contains(" sends ")).count();
    }

    @Test
    public void eachReceiverHandlesItsAction() throws Exception {
        ShadowLog.clear();
        // MAKE_CALL starts an activity for a tel: URI of the phone extra; either the dial or the
        // call action is accepted.
        send(broadcast("MAKE_CALL").putExtra("phone", "+15550142"));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("tel:+15550142"), call.getData());
        assertTrue(Intent.ACTION_DIAL.equals(call.getAction()) || Intent.ACTION_CALL.equals(call.getAction()));

        // The wicPosition extra is stored in the wic preferences as given, here 320.
        send(broadcast("WIC_POSITION").putExtra("wicPosition", 320));
        assertEquals(320, AppSettings.getInstance(app).getWicPrefs().getWicPosition());

        // TRIGGER_SEND logs exactly one send, counted from the clear at the start of the test.
        send(broadcast("TRIGGER_SEND"));
        assertEquals(1, sends());

        // Banner state is taken only from family apps, when this app is one too.
        new PackageInfoSaver().save(app, DeviceInfo.fromJson(new org.json.JSONObject("{\"apps\":[{\"name\":\""
                + app.getPackageName() + "\"},{\"name\":\"com.example.sister\"}]}")));
        // The receiver is called directly, so the package set on the intent is what it checks
        // against the saved app list; com.example.stranger is not in that list.
        new CallerIdReceiver().onReceive(app, broadcast("BANNERSTATE").setPackage("com.example.stranger").putExtra("bannerState", false));
        // Read with a default of true, so the check passes when the stranger's value was never
        // written.
        assertTrue(app.getSharedPreferences("calldorado.searchholder", Context.MODE_PRIVATE).getBoolean("bannerState", true));
        // com.example.sister is in the list saved above, so its false value is written.
        new CallerIdReceiver().onReceive(app, broadcast("BANNERSTATE").setPackage("com.example.sister").putExtra("bannerState", false));
        assertFalse(app.getSharedPreferences("calldorado.searchholder", Context.MODE_PRIVATE).getBoolean("bannerState", true));

        // An action no receiver knows goes down the whole chain and is dropped.
        new CallerIdReceiver().onReceive(app, new Intent("com.calldorado.android.intent.UNKNOWN"));
        // The dial intent was already taken from the queue earlier, so null here shows the unknown
        // action started no new activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
