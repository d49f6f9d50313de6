/*
 * Tests how AdActivity fills an AdViewContainer from the stored banner zones and profiles, and how
 * the ad is torn down as the activity stops or is destroyed. Two static helpers are shared with
 * the other screen tests: storeBanners loads the banner JSON resource into the AppSettings banners
 * as a registration reply would, and statEvents lists the names of the events in the stat events
 * database. Each test opens the activity for a zone through an intent carrying the extras the
 * screens read, then checks the container's child views and the stat events recorded.
 */
package com.calldorado.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.blocklist.AdLoader;
import app.blocklist.AppSettings;
import app.blocklist.StatEventsDatabase;

import com.calldorado.android.Banners;
import com.calldorado.android.ad.AdView;
import com.calldorado.android.ad.banners.AdViewContainer;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import core.BannerProfiles;
import core.BannerZones;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private Application app;

    /** Stores the stand-in server's banner data, as a registration reply does. */
    public static void storeBanners(Context context) throws Exception {
        // The whole resource is read as UTF-8 and parsed once; the zones and the profiles are each
        // taken from that same object.
        try (InputStream in = AdActivityTest.class.getResourceAsStream("/server/banners.json")) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            Banners banners = AppSettings.getInstance(context).getBanners();
            banners.setBannerZones(BannerZones.fromJson(json));
            banners.setBannerProfiles(BannerProfiles.fromJson(json));
        }
    }

    /** The names of the stat events stored so far. */
    public static List<String> statEvents(Context context) throws Exception {
        StatEventsDatabase db = new StatEventsDatabase(context);
        List<String> events = new ArrayList<>();
        long[] ids = db.getEventIds();
        // A null id array is treated as no events; each stored event is a JSON string whose
        // "event" field is its name, and optString yields "" where that field is absent.
        for (int i = 0; ids != null && i < ids.length; i++) events.add(new JSONObject(db.getEvent(ids[i])).optString("event"));
        return events;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        storeBanners(app);
    }

    /**
     * Every test uses the same extras apart from the zone: postLoading, an incoming call, not a
     * business, not in contacts, not missed; setup() runs the activity through to resumed.
     */
    private ActivityController<AdActivity> open(String zone) {
        Intent intent = new Intent(app, AdActivity.class).putExtra("zone", zone).putExtra("postLoading", true)
                .putExtra("isIncoming", true).putExtra("isBusiness", false).putExtra("isInContacts", false).putExtra("missedCall", false);
        return Robolectric.buildActivity(AdActivity.class, intent).setup();
    }

    /**
     * The container is set as the content view before showAd fills it.
     */
    private static AdViewContainer showAd(AdActivity activity) {
        AdViewContainer container = new AdViewContainer(activity, null);
        activity.setContentView(container);
        activity.showAd(container);
        // Idling the main looper several times runs work the ad code posts in turn, so the view
        // tree is complete before the tests inspect it.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void zoneProfilesFillTheContainerAndStopDestroysTheAd() throws Exception {
        ActivityController<AdActivity> controller = open("completed_not_in_phonebook_unknown_bottom");
        AdViewContainer container = showAd(controller.get());
        // The nesting is container, then AdView, then the PublisherAdView, whose first child is
        // the "Ad" text view.
        AdView adView = (AdView) container.getChildAt(0);
        PublisherAdView dfp = (PublisherAdView) adView.getChildAt(0);
        assertEquals("/6499/example/banner", dfp.getAdUnitId());
        assertEquals("Ad", ((TextView) dfp.getChildAt(0)).getText().toString());
        // A zone that fills records banner_filled.
        assertTrue(statEvents(app).contains("banner_filled"));

        // Stopping without a click hides the ad view and removes all its children.
        controller.pause().stop();
        assertEquals(View.GONE, dfp.getVisibility());
        assertEquals(0, dfp.getChildCount());
    }

    @Test
    public void clickedAdSurvivesStop() {
        ActivityController<AdActivity> controller = open("completed_not_in_phonebook_unknown_bottom");
        AdViewContainer container = showAd(controller.get());
        PublisherAdView dfp = (PublisherAdView) ((AdView) container.getChildAt(0)).getChildAt(0);
        // After onAdClicked the ad keeps its one child through stop, and only destroy clears it.
        controller.get().onAdClicked();
        controller.pause().stop();
        assertEquals(1, dfp.getChildCount());
        controller.destroy();
        assertEquals(0, dfp.getChildCount());
    }

    @Test
    public void zoneWithoutAUsableProfileShowsNothing() throws Exception {
        // This zone has no usable profile in the stored data, so the AdView stays empty and
        // banner_unfilled is recorded instead of banner_filled.
        AdViewContainer container = showAd(open("missed_not_in_phonebook_unknown_bottom").get());
        assertEquals(0, ((AdView) container.getChildAt(0)).getChildCount());
        assertTrue(statEvents(app).contains("banner_unfilled"));
        assertFalse(statEvents(app).contains("banner_filled"));
    }

    @Test
    public void withoutNetworkTheViewIsBuiltAfterTheCheck() throws Exception {
        // loopCount 2 and loopDelay 50 set how the network check repeats; with no active network
        // info, showAd returns with the container still empty.
        AppSettings.getInstance(app).getSearchHolder().setServerSettings("{\"loopCount\": 2, \"loopDelay\": 50}");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdActivity activity = open("completed_not_in_phonebook_unknown_bottom").get();
        AdViewContainer container = new AdViewContainer(activity, null);
        activity.showAd(container);
        assertEquals(0, container.getChildCount());
        // Polls for up to 5 s, idling the main looper, until the view is added once the check
        // finishes.
        long end = System.currentTimeMillis() + 5000;
        while (container.getChildCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void preloadedLoaderViewMovesIntoTheContainer() throws Exception {
        // The loader view is given a parent first, so moving it into the container requires
        // detaching it; Android throws when adding a view that already has a parent.
        final FrameLayout loaded = new FrameLayout(app);
        new FrameLayout(app).addView(loaded);
        // A minimal AdLoader whose only behaviour is returning that view; its other methods do
        // nothing.
        AppSettings.getInstance(app).setLoadingTask(new AdLoader() {
            public void init() {
            }

            public void load(boolean a, boolean b, boolean c, boolean d) {
            }

            public ViewGroup getLoaderView() {
                return loaded;
            }

            public void cancel() {
            }
        });
        AdActivity activity = open("completed_not_in_phonebook_unknown_bottom").get();
        AdViewContainer container = new AdViewContainer(activity, null);
        activity.showLoaderView(container);
        // assertSame shows the same instance was moved into the container, and loader_shown was
        // recorded.
        assertSame(loaded, container.getChildAt(0));
        assertTrue(statEvents(app).contains("loader_shown"));

        // With no loading task, showLoaderView records ad_missing instead.
        AppSettings.getInstance(app).setLoadingTask(null);
        AdActivity without = open("completed_not_in_phonebook_unknown_bottom").get();
        without.showLoaderView(new AdViewContainer(without, null));
        assertTrue(statEvents(app).contains("ad_missing"));
    }
}
