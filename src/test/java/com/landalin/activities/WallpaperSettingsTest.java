/*
 * Drives WallpaperSettings under Robolectric and checks its preferences, the share buttons and the
 * advert calls made while opening. clickPreference() calls a preference's click listener directly,
 * and click() performs a view click. Both return the next Intent the activity started. The
 * facebook case registers a matching ResolveInfo on the shadow package manager so the button has a
 * target to resolve.
 */
package com.landalin.activities;

import static com.landalin.activities.WallpaperMenuActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;

import com.calldorado.android.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	private WallpaperSettings activity;

	@Before
	public void open() {
		ShadowLog.clear();
		activity = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * findPreference on a PreferenceActivity is deprecated, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	private Intent clickPreference(String key) {
		Preference pref = activity.findPreference(key);
		// Calls the listener directly, so no preference list needs laying out. A missing key or
		// listener ends in a NullPointerException.
		pref.getOnPreferenceClickListener().onPreferenceClick(pref);
		return shadowOf(activity).getNextStartedActivity();
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensWithPreferencesButtonsAndAds() {
		assertNotNull(activity.findPreference("call_id"));
		// The pro button shared with the menu layout is hidden on this screen.
		assertEquals(View.GONE, activity.findViewById(R.id.proButton).getVisibility());
		assertTrue(logged("MobileCore", "init"));
		assertTrue(logged("AdView", "loaded settings-banner"));
		assertTrue(logged("StartAppAd", "showSlider"));

		Intent callerId = clickPreference("call_id");
		assertEquals(new ComponentName(activity, SettingsActivity.class), callerId.getComponent());
		// Tests the NEW_TASK bit with a mask because other flags may also be set.
		assertTrue((callerId.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("market://details?id=com.example.multicamera", clickPreference("more_apps").getDataString());
	}

	@Test
	public void shareButtonsDoWhatTheySay() {
		Intent share = click(R.id.shareButton).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=" + activity.getString(R.string.app_name)));
		assertTrue(click(R.id.twitButton).getDataString().startsWith("https://twitter.com/intent/tweet?text="));

		// Without a resolvable share activity the fb button starts nothing, as the menu test
		// shows, so one is registered here.
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.name = "com.facebook.composer.ShareActivity";
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.applicationInfo = new ApplicationInfo();
		facebook.activityInfo.applicationInfo.packageName = "com.facebook.katana";
		// Registered for a text/plain ACTION_SEND. The click is then expected to target that
		// activity's package.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, facebook);
		Intent fb = click(R.id.fbButton);
		assertEquals("com.facebook.katana", fb.getComponent().getPackageName());
	}
}
