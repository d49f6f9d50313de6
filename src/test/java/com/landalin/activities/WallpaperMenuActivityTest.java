/*
 * Drives WallpaperMenuActivity under Robolectric and judges each button by the Intent it starts,
 * the toast it shows or the advert calls it logs. open() builds a fresh resumed activity before
 * each test. The click() and logged() helpers read results back through Robolectric's shadows. The
 * second test steps the kept controller through pause, resume and a back press.
 */
package com.landalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperMenuActivityTest {
	/**
	 * Kept after setup so lifecycleReachesAdvert can pause and resume the same activity instance.
	 */
	private ActivityController<WallpaperMenuActivity> controller;
	private WallpaperMenuActivity activity;

	@Before
	public void open() {
		// Drops log lines from earlier tests so logged() only sees lines from this activity.
		ShadowLog.clear();
		controller = Robolectric.buildActivity(WallpaperMenuActivity.class).setup();
		activity = controller.get();
		// Runs work posted to the main looper during create and resume before any assertion reads
		// views or logs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Prefix match, so a log line with trailing details still counts. It is package-private and
	 * static so WallpaperSettingsTest can import it.
	 */
	static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(msg));
	}

	/**
	 * getNextStartedActivity removes the Intent it returns, so each click reads only its own
	 * Intent. It returns null when the click started nothing.
	 */
	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void buttonsDoWhatOnClickSays() {
		assertEquals("market://details?id=com.example.juice", click(R.id.appsButton).getDataString());
		assertEquals("market://details?id=com.example.multicamera", click(R.id.proButton).getDataString());

		Intent set = click(R.id.setButton);
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", set.getAction());
		// The set button also shows choose_message as a long toast.
		assertEquals(activity.getString(R.string.choose_message), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

		Intent contact = click(R.id.contactButton);
		assertEquals(Intent.ACTION_CHOOSER, contact.getAction());
		// The contact button wraps the mail Intent in a chooser, so the mail fields are read from
		// EXTRA_INTENT.
		Intent mail = contact.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("developer@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(activity.getString(R.string.wallpaper_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The shared text is built from the app_name string, not from the package name.
		Intent share = click(R.id.shareButton).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Look at this live wallpaper: market://details?id=" + activity.getString(R.string.app_name),
				share.getStringExtra(Intent.EXTRA_TEXT));

		Intent tweet = click(R.id.twitButton);
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text="));

		// No facebook app is installed, so nothing is started.
		assertEquals(null, click(R.id.fbButton));

		// The exit click starts no activity. Its effects are an interstitial log line and the
		// finish.
		click(R.id.exitButton);
		assertTrue(logged("AppBrain", "showInterstitial"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesAdvert() {
		// Clears the lines the first resume logged during setup, so the resume checks below see
		// only controller.resume().
		ShadowLog.clear();
		controller.pause();
		assertTrue(logged("StartAppAd", "onPause"));
		controller.resume();
		assertTrue(logged("StartAppAd", "onResume"));
		assertTrue(logged("UnityAds", "changeActivity"));
		assertTrue(logged("MobileCore", "loadAdUnit DIRECT_TO_MARKET"));
		activity.onBackPressed();
		// No Unity video is ready, so back falls back to StartApp.
		assertTrue(logged("StartAppAd", "onBackPressed"));
		assertTrue(activity.isFinishing());
	}
}
