/*
 * Runs whole calls under Robolectric: a LookupServer started from test data answers the app's
 * requests, FakeContacts supplies one contact, and phone-state and outgoing-call broadcasts play
 * the calls. Tests register first, then read the caller-ID overlay from the shadow window
 * manager's views. After each call, screenAfterCall() runs the started BannerLoadingService by
 * hand and builds the activity it opens. Other cases cover contacts, blocked and hidden numbers,
 * screen flags, dragging and swiping the overlay, a server postUi setting, and calls made before
 * registration.
 */
package app.blocklist;

import static app.blocklist.ServerTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.calldorado.android.ad.AdView;
import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.android.ui.AdActivityTest;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.android.ui.ResultActivity;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import lookupserver.LookupServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallFlowTest {
    /**
     * The lookup server's data names this number "Pizza Palace", as the first test waits to see.
     */
    private static final String PIZZA = "+15550100";
    private LookupServer server;
    private Application app;
    private SearchHolder sh;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        server = ServerTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        sh = AppSettings.getInstance(app).getSearchHolder();
        // Reset because a static value carries over between tests run in the same JVM.
        BaseReceiver.searchRequestActive = false;
        // Banner data is stored in the app before any call.
        AdActivityTest.storeBanners(app);
        // Jane Roe at +15550142 is the only contact and has id 1.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new FakeContacts().add("+15550142", "Jane Roe"));
    }

    @After
    public void tearDown() {
        // Stopped so the next test can start its own server.
        server.stop();
    }

    /** Registers with the server; its theme turns the in-contacts screens off, so they are turned on again. */
    private void register() throws Exception {
        ServerTestSupport.send(ServerTestSupport.broadcast("INITSDK"));
        // Registration is done once the client id is no longer "0", its value before registration.
        await(() -> !"0".equals(sh.getClientId()));
        // Set only after the await, so the registration reply has already been applied and cannot
        // undo it.
        sh.setScreenConfig(new ScreenConfig(true, true, true, true, true, true, true, true));
    }

    private void phone(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        // Only ringing carries a number; offhook and idle are sent without one.
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        ServerTestSupport.send(intent);
    }

    private void dial(String number) {
        ServerTestSupport.send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
    }

    private int id(String name) {
        // View ids are looked up by name at run time from the app's resources.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        // Only windows containing callerNameTextEdit count as overlays, so other windows are
        // ignored.
        return wm.getViews().stream().filter(v -> v.findViewById(id("callerNameTextEdit")) != null).collect(Collectors.toList());
    }

    private String overlayText(String idName) {
        // Reads the first overlay, so callers must make sure one exists or get(0) throws.
        return ((TextView) overlays().get(0).findViewById(id(idName))).getText().toString();
    }

    /** Plays the host's part for the service the call's end started, and returns the screen it opened. */
    private Activity screenAfterCall() throws Exception {
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BannerLoadingService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the service start, so the test creates the service and sends it
        // one start command itself.
        Robolectric.buildService(BannerLoadingService.class, service).create().startCommand(0, 1);
        // Five idle passes let work posted on the main looper run, including the activity start.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        Intent screen = shadowOf(app).getNextStartedActivity();
        // The started activity is built as ResultActivity when its class name says so, and
        // otherwise as AfterCallActivity, then taken through setup.
        Class<? extends Activity> type = screen.getComponent().getClassName().equals(ResultActivity.class.getName())
                ? ResultActivity.class : AfterCallActivity.class;
        return Robolectric.buildActivity(type, screen).setup().get();
    }

    private static boolean shows(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so
        // partial matches also count as shown.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void answeredIncomingCallShowsTheOverlayThenTheAfterCallScreen() throws Exception {
        register();
        // Delivered straight to the receiver, so the search it sends is still on its way.
        new CallerIdReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, PIZZA));
        // Before the search reply arrives the overlay shows the localized searching text; await
        // then waits for the server's name.
        assertEquals(LocalizedStrings.getInstance().searching, overlayText("callerNameTextEdit"));
        await(() -> "Pizza Palace".equals(overlayText("callerNameTextEdit")));
        // The number appears as the description line under the name.
        assertEquals(PIZZA, overlayText("callerDescriptionTextEdit"));

        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Offhook then idle is an answered call, and the overlay is gone at idle.
        assertTrue(overlays().isEmpty());
        Activity screen = screenAfterCall();
        assertTrue(screen instanceof AfterCallActivity);
        assertTrue(shows(screen, "Pizza Palace"));
        assertTrue(shows(screen, PIZZA));
    }

    @Test
    public void missedCallOpensTheMissedCallScreenAndUnknownNumbersSaySo() throws Exception {
        register();
        phone(TelephonyManager.EXTRA_STATE_RINGING, PIZZA);
        // Ringing straight to idle, with no offhook, is a missed call.
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        Activity screen = screenAfterCall();
        assertTrue(screen.getIntent().getBooleanExtra("missedCall", false));
        assertTrue(shows(screen, "Missed call at: "));
        assertTrue(shows(screen, PIZZA));
    }

    @Test
    public void unknownCallersOpenTheAfterCallScreenWithTheNumber() throws Exception {
        register();
        String unknown = LocalizedStrings.getInstance().unknownName;
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+15559999");
        // await is needed because the unknown-name text only appears once the search answer has
        // come back.
        await(() -> !overlays().isEmpty() && unknown.equals(overlayText("callerNameTextEdit")));
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        Activity missed = screenAfterCall();
        assertTrue(shows(missed, "Missed call at: ") && shows(missed, unknown) && shows(missed, "+15559999"));

        phone(TelephonyManager.EXTRA_STATE_RINGING, "+15558888");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        Activity answered = screenAfterCall();
        // An answered unknown call shows the localized "other" text along with the unknown name
        // and the number.
        assertTrue(shows(answered, LocalizedStrings.getInstance().other) && shows(answered, unknown) && shows(answered, "+15558888"));
    }

    @Test
    public void outgoingCallsOpenTheOutgoingOrTheResultsScreen() throws Exception {
        register();
        // Jane Roe's number is dialled, so her name comes from the phone book.
        dial("+15550142");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Ten seconds of talk: an outgoing call past the minimum length counts as answered.
        PhoneState state = AppSettings.getInstance(app).getCallState();
        // Sets the start back by 10000 ms, so at idle the call has lasted about ten seconds.
        state.setTimeWhenCallWasInitiated(System.currentTimeMillis() - 10000);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        Activity screen = screenAfterCall();
        assertTrue(screen instanceof AfterCallActivity);
        assertFalse(screen.getIntent().getBooleanExtra("isIncoming", true));
        assertTrue(shows(screen, "Jane Roe"));

        // PIZZA is dialled with no time set back, so the call is under the minimum length and
        // opens ResultActivity.
        dial(PIZZA);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(screenAfterCall() instanceof ResultActivity);
    }

    @Test
    public void contactsBlockedAndHiddenNumbersAndScreenFlags() throws Exception {
        register();
        // Broadcast history is cleared so the check below sees only this call's intents.
        shadowOf(app).clearBroadcastIntents();
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+15550142");
        assertEquals("Jane Roe", overlayText("callerNameTextEdit"));
        // A contact's name shows at once from the phone book, and no SEARCH broadcast is sent for
        // it.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> i.getAction().endsWith("SEARCH")));
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Started services are cleared so the later null check covers only the blocked and hidden
        // calls.
        shadowOf(app).clearStartedServices();

        // Blocked and hidden callers end with no screen and no search.
        BlockList blockList = BlockList.getInstance(app);
        blockList.getWritableDatabase().execSQL("INSERT INTO blocked (number, type) VALUES (?, ?)", new Object[] {"+15550177", 2});
        // The ringing number has spaces, yet the type 2 count reaches 1 against the stored
        // +15550177.
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+1 555 0177");
        try (Cursor c = BlockList.getInstance(app).getReadableDatabase().rawQuery("SELECT count FROM block_counts WHERE type = 2", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
        assertTrue(overlays().isEmpty());
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        // "-1" is sent as the incoming number of a hidden caller.
        phone(TelephonyManager.EXTRA_STATE_RINGING, "-1");
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertTrue(overlays().isEmpty());
        // A short real sleep and an idle pass give any delayed start time to be queued before the
        // check that none was.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedService());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> i.getAction().endsWith("SEARCH")));

        // With the first and fifth flags false, a ringing PIZZA call gets no overlay and starts no
        // service.
        sh.setScreenConfig(new ScreenConfig(false, true, true, true, false, true, true, true));
        phone(TelephonyManager.EXTRA_STATE_RINGING, PIZZA);
        assertTrue(overlays().isEmpty());
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void overlayFitsItsContentMovesWhenDraggedAndGoesWhenSwiped() throws Exception {
        register();
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+15550142");
        View overlay = overlays().get(0);
        // The overlay's first child has the utilities library's mBoxBgColor as its background.
        assertEquals(app.getResources().getColor(com.landalin.utilities.R.color.mBoxBgColor), ((ColorDrawable) ((ViewGroup) overlay).getChildAt(0).getBackground()).getColor());
        int screenHeight = app.getResources().getDisplayMetrics().heightPixels;
        // Measured at 480 px wide and at most the screen height.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        // As tall as its content, so the phone's own call controls below stay free.
        assertTrue(overlay.getMeasuredHeight() < screenHeight / 2);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        int startY = params.y;
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
        // Dragging from y 100 to y 300 moves the window by 200 px.
        assertEquals(startY + 200, params.y);
        WicPrefs prefs = AppSettings.getInstance(app).getWicPrefs();
        assertTrue(prefs.isPositionSaved());
        int[] location = new int[2];
        overlay.getLocationOnScreen(location);
        // The saved position is the overlay's screen y minus the status bar height.
        assertEquals(location[1] - StatusBarUtil.getStatusBarHeight(app), prefs.getWicPosition());

        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 700, 100, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 700, 100, 0));
        // A horizontal move from x 10 to x 700 is a swipe; after 500 ms of looper time the overlay
        // is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void postUiFromTheServerMakesTheScreenLoadItsOwnBanner() throws Exception {
        // The default server is stopped and restarted on a temporary copy of the /server data.
        server.stop();
        File data = folder.newFolder();
        for (File f : new File(getClass().getResource("/server").toURI()).listFiles()) Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        File registration = new File(data, "registration.json");
        // put replaces any serverSettings in the file with an object holding only postUi true.
        JSONObject reply = new JSONObject(Files.readString(registration.toPath())).put("serverSettings", new JSONObject().put("postUi", true));
        Files.writeString(registration.toPath(), reply.toString());
        server = ServerTestSupport.startServer(data);
        register();

        phone(TelephonyManager.EXTRA_STATE_RINGING, "+15559999");
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phone(TelephonyManager.EXTRA_STATE_IDLE, null);
        Activity screen = screenAfterCall();
        // Further idle passes let the screen's own banner load run.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> ads = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(ads, "Ad", View.FIND_VIEWS_WITH_TEXT);
        // Longer texts that contain "Ad" also match, so only views whose text is exactly "Ad" are
        // kept.
        ads.removeIf(v -> !"Ad".equals(((TextView) v).getText().toString()));
        // The view labelled Ad sits directly inside the PublisherAdView, whose unit id must match
        // the stored banner.
        PublisherAdView banner = (PublisherAdView) ads.get(0).getParent();
        assertEquals("/6499/example/banner", banner.getAdUnitId());
        assertTrue(banner.getParent() instanceof AdView);
    }

    @Test
    public void beforeRegistrationACallOnlyAsksForIt() {
        shadowOf(app).clearBroadcastIntents();
        phone(TelephonyManager.EXTRA_STATE_RINGING, PIZZA);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // With no registration the last broadcast is INITSDK; no SEARCH is sent and no overlay
        // appears.
        assertEquals("com.calldorado.android.intent.INITSDK", sent.get(sent.size() - 1).getAction());
        assertTrue(sent.stream().noneMatch(i -> i.getAction().endsWith("SEARCH")));
        assertTrue(overlays().isEmpty());
    }
}
