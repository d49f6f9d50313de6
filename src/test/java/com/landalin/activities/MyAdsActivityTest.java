/*
 * Launches MyAdsActivity and checks which banner its content view draws and what a touch does.
 * drawnColor draws the first child of the content frame at 48x80 and returns its centre pixel.
 * That pixel is compared with pixel (1, 1) of the expected banner resource. The first test also
 * touches the view and checks a preference flag and the store intent. The second runs under the
 * "ru" qualifier and expects the second banner.
 */
package com.landalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAdsActivityTest {

	/**
	 * The drawn centre is compared with the source's pixel (1, 1), so the check holds only where
	 * the banner's colour matches at both points.
	 */
	private int drawnColor(MyAdsActivity activity) {
		View view = activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		// Exact specs make the 48x80 view draw at a fixed size; without them it has no size and
		// draws nothing.
		view.measure(View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 48, 80);
		Bitmap bmp = Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		return bmp.getPixel(24, 40);
	}

	@Test
	public void drawsEnglishBannerAndTouchOpensMarket() {
		MyAdsActivity activity = Robolectric.buildActivity(MyAdsActivity.class).setup().get();
		Bitmap en = android.graphics.BitmapFactory.decodeResource(activity.getResources(), R.drawable.banner480x800_en);
		assertEquals(en.getPixel(1, 1), drawnColor(activity));

		View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// ACTION_DOWN alone is expected to store my_ads_click as true.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("my_ads_click", false));
		// ACTION_UP starts the store intent for the app's details page.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals("market://details?id=com.example.weightcontrol",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// With no store app the touch does nothing.
		shadowOf(activity.getApplication()).checkActivities(true);
		// With checkActivities(true), startActivity throws when no activity resolves the intent;
		// this dispatch passes only if the view handles that.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	@Config(qualifiers = "ru")
	public void drawsSecondBannerForRussian() {
		MyAdsActivity activity = Robolectric.buildActivity(MyAdsActivity.class).setup().get();
		Bitmap ru = android.graphics.BitmapFactory.decodeResource(activity.getResources(), R.drawable.banner480x800_2ru);
		assertEquals(ru.getPixel(1, 1), drawnColor(activity));
	}
}
