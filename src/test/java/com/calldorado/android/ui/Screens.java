package com.calldorado.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calldorado.android.ad.BannerLoadingService;
import com.calldorado.data.Search;

import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the caller-ID screens are opened with, and how a test finds their views. */
public final class Screens {
    private Screens() {
    }

    /** A server search for a business with two related numbers, as the stand-in server answers it. */
    public static Search pizzaSearch() throws Exception {
        // Three items with numbers +15550100, +15550102 and +15550103. Only the first has details
        // and is rateable.
        return Search.fromJson(new JSONObject("{\"retCode\":0,\"items\":["
                + "{\"id\":\"1\",\"name\":\"Pizza Palace\",\"business\":true,\"rateable\":true,\"source\":\"server\","
                + "\"details\":[\"12 Main Street\"],\"phones\":[{\"number\":\"+15550100\"}]},"
                + "{\"id\":\"3\",\"name\":\"Pizza Palace Delivery\",\"business\":true,\"phones\":[{\"number\":\"+15550102\"}]},"
                + "{\"id\":\"4\",\"name\":\"Pizza Palace Catering\",\"business\":true,\"phones\":[{\"number\":\"+15550103\"}]}]}"));
    }

    /** The extras PhoneCallHandler gives the loading service when a call ends. */
    public static Intent callEnded(int where2go, boolean missedCall, boolean isBusiness) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "outgoing" is derived from where2go and is true only for 3. "time" is fixed and
        // "isInContacts" is always false.
        return new Intent(app, BannerLoadingService.class).putExtra("where2go", where2go).putExtra("missedCall", missedCall)
                .putExtra("time", "14:05").putExtra("outgoing", where2go == 3).putExtra("search", pizzaSearch())
                .putExtra("isBusiness", isBusiness).putExtra("isInContacts", false);
    }

    /** Runs the loading service as the system would and returns the screen it opened, or null. */
    public static Intent runLoadingService(Intent start) {
        // Flags 0 and start id 1. Idling the looper several times lets work posted during an
        // earlier idle also run.
        Robolectric.buildService(BannerLoadingService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        // Null when the service started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * findViewsWithText matches case-insensitively on contained text. A short string can therefore
     * match several views, which is why callers check the size.
     */
    public static ArrayList<View> find(View root, String textOrDescription) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, textOrDescription, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }
}
