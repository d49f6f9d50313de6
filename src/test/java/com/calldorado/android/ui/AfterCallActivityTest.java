/*
 * Runs the after-call screen on intents produced by the loading service, with a contacts provider
 * registered in setUp so saving a caller can be counted. Views are looked up with Screens.find by
 * name or text, and the count of each event kind is read from the events table through EventDao.
 * The tests cover the header text for different calls, the caller row with its call, save and
 * rating actions and the events each writes, the first-time dialog that shows once, and rating a
 * caller that has no phone number.
 */
package com.calldorado.android.ui;

import static com.calldorado.android.ui.Screens.callEnded;
import static com.calldorado.android.ui.Screens.find;
import static com.calldorado.android.ui.Screens.runLoadingService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.blocklist.AppSettings;
import app.blocklist.FakeContacts;
import app.blocklist.LocalizedStrings;

import com.calldorado.android.db.dao.EventDao;
import com.calldorado.android.ui.views.FooterMessage;
import com.calldorado.android.ui.views.RatingView;
import com.calldorado.data.Search;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AfterCallActivityTest {
    private Application app;
    /**
     * Registered as the contacts provider in setUp; its inserts count shows how many rows a save
     * wrote.
     */
    private final FakeContacts contacts = new FakeContacts();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdActivityTest.storeBanners(app);
        AppSettings.getInstance(app).getCallState().setState(0);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts);
    }

    private AfterCallActivity open(int where2go, boolean missed) throws Exception {
        // The incoming flag is set to match where2go before the service runs: 2 counts as incoming
        // here, any other value as outgoing.
        AppSettings.getInstance(app).getCallState().setIncoming(where2go == 2);
        Intent screen = runLoadingService(callEnded(where2go, missed, false));
        return Robolectric.buildActivity(AfterCallActivity.class, screen).setup().get();
    }

    private static String header(AfterCallActivity activity) {
        // The header is the first view find returns for "HeaderText".
        return ((TextView) find(activity.getWindow().getDecorView(), "HeaderText").get(0)).getText().toString();
    }

    private int events(String kind) {
        // try-with-resources closes the cursor; a COUNT(*) query always returns one row, so
        // moveToFirst is not checked.
        try (Cursor c = EventDao.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM events WHERE kind = ?", new String[]{kind})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void headerTextFollowsTheCall() throws Exception {
        LocalizedStrings.StringsBase strings = LocalizedStrings.getInstance();
        // An answered incoming call shows strings.other, a missed incoming one shows the missed
        // time 14:05, and a missed outgoing one shows strings.noAnswer.
        assertEquals(strings.other, header(open(2, false)));
        assertEquals("Missed call at: 14:05", header(open(2, true)));
        assertEquals(strings.noAnswer, header(open(3, true)));
    }

    @Test
    public void callerRowBannerButtonsRatingAndEvents() throws Exception {
        AfterCallActivity activity = open(2, false);
        View root = activity.getWindow().getDecorView();
        // The first-time dialog shows on the first screen only.
        assertNotNull(ShadowDialog.getLatestDialog());
        // This stored flag is what keeps the dialog off later screens, which the end of the test
        // checks.
        assertTrue(app.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getBoolean("first_time_dialog_shown", false));
        assertEquals("Pizza Palace", ((TextView) find(root, "Pizza Palace").get(0)).getText().toString());
        assertEquals(1, find(root, "+15550100").size());
        // Opening the screen writes exactly one IMPRESSION event.
        assertEquals(1, events("IMPRESSION"));

        find(root, "callButton").get(0).performClick();
        // Idling runs the work the click posts, after which the dial intent carries the caller's
        // tel: URI and one CALL event is stored.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:+15550100", dial.getDataString());
        assertEquals(1, events("CALL"));

        View save = find(root, "saveButton").get(0);
        save.performClick();
        // Saving hides the button while keeping its space, writes 3 contact rows, shows a
        // FooterMessage in the window manager and records one SAVE event.
        assertEquals(View.INVISIBLE, save.getVisibility());
        assertEquals(3, contacts.inserts);
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(WindowManager.class));
        assertTrue(wm.getViews().stream().anyMatch(v -> v instanceof FooterMessage));
        assertEquals(1, events("SAVE"));

        RatingView rating = (RatingView) find(root, "alexRatingView").get(0);
        // Child 2 of the rating view holds the stars, child 3 the review text and child 4 the
        // submit button; the star at index 3 stores a rating of 4.
        ViewGroup stars = (ViewGroup) rating.getChildAt(2);
        stars.getChildAt(3).performClick();
        ((EditText) rating.getChildAt(3)).setText("Great pizza");
        rating.getChildAt(4).performClick();
        try (Cursor c = EventDao.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT rating, review FROM events WHERE kind = ?", new String[]{"REVIEW"})) {
            assertTrue(c.moveToFirst());
            assertEquals(4, c.getInt(0));
            assertEquals("Great pizza", c.getString(1));
        }

        // A second screen must add no dialog, since the first-time flag is already set.
        int dialogs = ShadowDialog.getShownDialogs().size();
        open(2, true);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aCallerWithoutAPhoneIsStillRated() throws Exception {
        AppSettings.getInstance(app).getCallState().setIncoming(true);
        // An item with a name and rateable true but no phone number.
        Search phoneless = Search.fromJson(new JSONObject("{\"retCode\":0,\"items\":[{\"name\":\"Pizza Palace\",\"rateable\":true}]}"));
        Intent screen = runLoadingService(callEnded(2, false, false).putExtra("search", phoneless));
        AfterCallActivity activity = Robolectric.buildActivity(AfterCallActivity.class, screen).setup().get();
        RatingView rating = (RatingView) find(activity.getWindow().getDecorView(), "alexRatingView").get(0);
        ((ViewGroup) rating.getChildAt(2)).getChildAt(3).performClick();
        rating.getChildAt(4).performClick();
        // Rating still writes a REVIEW event even though the caller has no phone.
        assertEquals(1, events("REVIEW"));
    }
}
