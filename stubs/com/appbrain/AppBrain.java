/*
 * Stand-in for the AppBrain ad SDK: no ad service here, it only records what it is asked to do.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppBrain {
	private static final String TAG = "AppBrain";
	private static final Ads ADS = new Ads();

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static Ads getAds() {
		return ADS;
	}

	public static class Ads {
		/**
		 * Always returns false and only logs; the real SDK returns true when it shows an
		 * interstitial.
		 */
		public boolean showInterstitial(Activity activity) {
			Log.i(TAG, "showInterstitial");
			return false;
		}
	}
}
