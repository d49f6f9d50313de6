/*
 * Checks the service that runs when a call ends: Screens.runLoadingService runs it for a callEnded
 * intent and returns the screen intent it started, or null when it starts none. setUp stores the
 * banner zone data and sets the call state to 0, so every test starts from the same banners and
 * call state. The tests cover preloading a zone banner into the stored ad loader, retrying a
 * failing zone as often as the stored server settings say, and opening at once when banners are
 * off.
 */
package com.calldorado.android.ad;

import static com.calldorado.android.ui.Screens.callEnded;
import static com.calldorado.android.ui.Screens.runLoadingService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.blocklist.AppSettings;

import com.calldorado.android.ad.adaptor.DFPLoader;
import com.calldorado.android.ui.AdActivityTest;
import com.calldorado.android.ui.AfterCallActivity;
import com.calldorado.android.ui.ResultActivity;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerLoadingServiceTest {
    private Application app;
    private AppSettings settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        settings = AppSettings.getInstance(app);
        AdActivityTest.storeBanners(app);
        settings.getCallState().setState(0);
    }

    @Test
    public void preloadsTheZoneBannerAndOpensTheScreen() throws Exception {
        // where2go 2 yields an incoming after-call screen for the completed zone, as the extras
        // below show.
        Intent screen = runLoadingService(callEnded(2, false, false));
        assertEquals(AfterCallActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("completed_not_in_phonebook_unknown_bottom", screen.getStringExtra("zone"));
        // postLoading false marks that the banner was loaded before the screen opened.
        assertFalse(screen.getBooleanExtra("postLoading", true));
        assertTrue(screen.getBooleanExtra("isIncoming", false));
        assertEquals("14:05", screen.getStringExtra("time"));
        // The preloaded loader stays in AppSettings for the opened screen to take over.
        DFPLoader loader = (DFPLoader) settings.getAdLoader();
        PublisherAdView banner = (PublisherAdView) loader.getLoaderView();
        assertEquals("/6499/example/banner", banner.getAdUnitId());
        // The placeholder takes the profile's "320:100" size, read as the on-screen chain reads it.
        float density = app.getResources().getDisplayMetrics().density;
        // At a density of 2, for example, the "320:100" size becomes 640 by 200 pixels, the cast
        // truncating any fraction.
        assertEquals((int) (320 * density), banner.getChildAt(0).getLayoutParams().width);
        assertEquals((int) (100 * density), banner.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void zoneThatFailsIsRetriedAsStoredThenTheScreenOpens() throws Exception {
        // retryCount 2 with retryDelay 0 runs both retries without waiting; the log is cleared so
        // only these retries are counted.
        settings.getSearchHolder().setServerSettings("{\"retryCount\": 2, \"retryDelay\": 0}");
        ShadowLog.clear();
        // A missed outgoing business call has no zone data: the results screen opens without a banner.
        Intent screen = runLoadingService(callEnded(3, true, true));
        assertEquals(ResultActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("redial_not_in_phonebook_business_bottom", screen.getStringExtra("zone"));
        // No loading task is left behind when the zone yields no banner.
        assertNull(settings.getLoadingTask());
        // Two "retrys<retryCount" entries match the stored retryCount of 2.
        assertEquals(2, ShadowLog.getLogsForTag("BannerLoader").stream().filter(l -> l.msg.startsWith("retrys<retryCount")).count());
    }

    @Test
    public void bannersOffOpensAtOnceAndABusyPhoneOpensNothing() throws Exception {
        // With bannerState false the service skips the banner: the screen gets no zone extra and
        // no loader is stored.
        app.getSharedPreferences("calldorado.searchholder", 0).edit().putBoolean("bannerState", false).commit();
        Intent screen = runLoadingService(callEnded(2, true, false));
        assertEquals(AfterCallActivity.class.getName(), screen.getComponent().getClassName());
        assertNull(screen.getStringExtra("zone"));
        assertNull(settings.getLoadingTask());

        // With the call state set to 2 the service opens no screen, so runLoadingService returns
        // null.
        settings.getCallState().setState(2);
        assertNull(runLoadingService(callEnded(2, true, false)));
    }
}
