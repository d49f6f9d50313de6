/*
 * Stand-in for the Unity Ads SDK: no video service here, so no video is ever ready to show.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	private static final String TAG = "UnityAds";

	/**
	 * The listener is never called here.
	 */
	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		Log.i(TAG, "init " + gameId);
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void setTestMode(boolean test) {
	}

	public static boolean canShow() {
		return false;
	}

	public static boolean show() {
		return false;
	}

	public static void changeActivity(Activity activity) {
		Log.i(TAG, "changeActivity");
	}
}
