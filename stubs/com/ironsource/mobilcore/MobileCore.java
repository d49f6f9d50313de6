/*
 * Stand-in for the MobileCore ad SDK: init reports each unit as initialised and loadAdUnit reports
 * it ready, through the listener on the main looper; showing only records the call.
 */
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileCore {
	public enum AD_UNITS { STICKEEZ, DIRECT_TO_MARKET }
	public enum AD_UNIT_TRIGGER { MAIN_MENU, DEFAULT }
	public enum LOG_TYPE { DEBUG }

	private static final String TAG = "MobileCore";
	private static AdUnitEventListener listener;

	public static void setAdUnitEventListener(AdUnitEventListener l) {
		listener = l;
	}

	/**
	 * devHash and logType are ignored, so any hash still yields success events, whereas the real
	 * SDK needs a valid developer hash to serve ads.
	 */
	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		Log.i(TAG, "init");
		for (AD_UNITS unit : units) report(unit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED, null);
	}

	public static void loadAdUnit(AD_UNITS unit, AD_UNIT_TRIGGER trigger) {
		Log.i(TAG, "loadAdUnit " + unit);
		report(unit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY, trigger);
	}

	public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
		Log.i(TAG, "showStickee " + trigger);
	}

	public static void directToMarket(Activity activity, AD_UNIT_TRIGGER trigger) {
		Log.i(TAG, "directToMarket " + trigger);
	}

	private static void report(final AD_UNITS unit, final AdUnitEventListener.EVENT_TYPE type, final AD_UNIT_TRIGGER trigger) {
		final AdUnitEventListener l = listener;
		if (l == null) return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (trigger == null) l.onAdUnitEvent(unit, type);
				else l.onAdUnitEvent(unit, type, trigger);
			}
		});
	}
}
