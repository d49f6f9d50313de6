/*
 * Tests Advert's per-network init and show dispatch, and its rotation through recycled ads.
 * Results are read from ShadowLog tags and from the "wallpaper_settings" SharedPreferences, where
 * the rotation keeps its index and last show time. A plain Activity hosts each fresh Advert.
 */
package com.landalin.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
	private Activity activity;
	private Advert advert;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		advert = new Advert(activity);
		// Mode 0 is MODE_PRIVATE. These are the prefs the rotation state is read from and
		// back-dated in.
		prefs = activity.getSharedPreferences("wallpaper_settings", 0);
		// Cleared after the Advert is built, so only lines from the calls under test count.
		ShadowLog.clear();
	}

	/**
	 * A private copy of WallpaperMenuActivityTest.logged.
	 */
	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(msg));
	}

	@Test
	public void initAndShowPerNetwork() {
		advert.init(Advert.APPBRAIN);
		// APPBRAIN falls through into UNITY.
		assertTrue(logged("AppBrain", "init"));
		assertTrue(logged("UnityAds", "init"));
		advert.show(Advert.APPBRAIN);
		assertTrue(logged("AppBrain", "showInterstitial"));

		advert.init(Advert.MOBILECORE);
		// Idles the looper so the posted init-success callback loads the stickee and shows it.
		shadowOf(Looper.getMainLooper()).idle();
		// The stickee is loaded on init success and shown once ready.
		assertTrue(logged("MobileCore", "loadAdUnit STICKEEZ"));
		assertTrue(logged("MobileCore", "showStickee MAIN_MENU"));
		advert.show(Advert.MOBILECORE);
		assertTrue(logged("MobileCore", "showStickee DEFAULT"));

		advert.init(Advert.STARTAPP);
		advert.show(Advert.STARTAPP);
		assertTrue(logged("StartAppAd", "onBackPressed"));

		advert.init(Advert.CALLDORADO);
		// get(0) expects CALLDORADO's broadcast to be the first one sent to the application in
		// this test.
		assertEquals("com.calldorado.android.intent.INITSDK",
				shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void recycledAdsShowAtMostOncePer30Seconds() {
		advert.init(Advert.APPBRAIN);
		advert.init(Advert.STARTAPP);
		// Rotation order is STARTAPP at index 0, then APPBRAIN at index 1.
		advert.initRecycledAds(Advert.STARTAPP, Advert.APPBRAIN);

		advert.showRecycledAds();
		assertTrue(logged("StartAppAd", "onBackPressed"));
		// After showing STARTAPP the stored index has moved on to 1, and prev_show_time holds the
		// current time.
		assertEquals(1, prefs.getInt("cur_ad_index", -1));
		long shown = prefs.getLong("prev_show_time", 0);
		assertTrue(System.currentTimeMillis() - shown < 5000);

		ShadowLog.clear();
		// Called again within 30 s, nothing is shown and the index stays at 1.
		advert.showRecycledAds();
		assertFalse(logged("AppBrain", "showInterstitial"));
		assertEquals(1, prefs.getInt("cur_ad_index", -1));

		// Back-dating the stamp by 31 s passes the interval without sleeping. Index 1 then shows
		// APPBRAIN and wraps to 0, since there are two networks.
		prefs.edit().putLong("prev_show_time", shown - 31000).commit();
		advert.showRecycledAds();
		assertTrue(logged("AppBrain", "showInterstitial"));
		assertEquals(0, prefs.getInt("cur_ad_index", -1));
	}
}
