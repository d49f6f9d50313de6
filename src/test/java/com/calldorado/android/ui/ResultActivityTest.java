/*
 * Drives the caller-result screen from start to finish under Robolectric. Each test first sets the
 * call state on AppSettings and registers a contacts provider. It then runs the loading service
 * with call-ended extras, and the screen it opens is used to launch ResultActivity. From the
 * window it finds the ListView and clicks each row's call button. The first test expects three
 * rows with the right numbers and headers, each dialling its own number. The second gives items
 * without phones and expects no activity to start.
 */
package com.calldorado.android.ui;

import static com.calldorado.android.ui.Screens.callEnded;
import static com.calldorado.android.ui.Screens.find;
import static com.calldorado.android.ui.Screens.runLoadingService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.blocklist.AppSettings;
import app.blocklist.FakeContacts;
import app.blocklist.LocalizedStrings;

import com.calldorado.data.Search;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Depth-first walk that returns the first ListView met, or null when the tree has none; a null
     * would make the tests fail at getAdapter.
     */
    private static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void missedOutgoingBusinessCallListsTheCallerAndRelatedRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The call state lives on the AppSettings instance and is set before the service starts,
        // so the screen is built from a known state.
        AppSettings.getInstance(app).getCallState().setState(0);
        AppSettings.getInstance(app).getCallState().setIncoming(false);
        // Contact queries under the contacts authority now go to FakeContacts instead of
        // Robolectric's empty default.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new FakeContacts());
        // callEnded(3, true, true) marks the call outgoing, missed and business; runLoadingService
        // returns the Intent the service started, and that Intent launches the screen.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, runLoadingService(callEnded(3, true, true)))
                .setup().get();
        ListView listView = list(activity.getWindow().getDecorView());
        ListAdapter adapter = listView.getAdapter();
        // One row per item in pizzaSearch: the caller and its two related businesses.
        assertEquals(3, adapter.getCount());
        String[] numbers = {"+15550100", "+15550102", "+15550103"};
        // Row 0 carries the caller-info headline, and row 1 the related headline followed by the
        // first item's address detail. Row 2 has no header, so its header checks are skipped.
        String[] headlines = {LocalizedStrings.getInstance().callerInfoHeadline,
                LocalizedStrings.getInstance().relatedHeadline + ": 12 Main Street", null};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, listView);
            assertEquals(1, find(row, numbers[i]).size());
            if (headlines[i] != null) assertEquals(1, find(row, headlines[i]).size());
            if (headlines[i] != null) assertEquals(1, find(row, "Header Layout").size());
            find(row, "callButton").get(0).performClick();
            // Draining the main looper runs any work the click posted before the started activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop sees
            // only the dial started by its own click.
            assertEquals("tel:" + numbers[i], shadowOf(app).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void resultsWithoutPhonesOpenAndTheirCallButtonsDialNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.getInstance(app).getCallState().setState(0);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new FakeContacts());
        // Neither item has a phones array, and the second has only a name.
        Search phoneless = Search.fromJson(new JSONObject("{\"retCode\":0,\"items\":[{\"name\":\"Pizza Palace\","
                + "\"business\":true,\"details\":[\"12 Main Street\"]},{\"name\":\"Pizza Palace Delivery\"}]}"));
        // This "search" extra overwrites the one callEnded already put, because putExtra with the
        // same key replaces the value.
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                runLoadingService(callEnded(3, true, true).putExtra("search", phoneless))).setup().get();
        ListView listView = list(activity.getWindow().getDecorView());
        for (int i = 0; i < 2; i++) {
            find(listView.getAdapter().getView(i, null, listView), "callButton").get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Null means the click started no activity at all.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
