/*
 * Base activity that shows a single ad inside a container and keeps the call flags read from the
 * launching intent. Subclasses call showAd to build a live AdView, or showLoaderView to place an
 * ad loader's prepared view. Either call must come after this onCreate has read the flags. With
 * postLoading set, the activity destroys its AdView in onDestroy. It also destroys it in onStop,
 * unless the ad was clicked or the screen is off. onAdClicked records clicks, and onResume clears
 * that record.
 */
package com.calldorado.android.ui;

import android.app.Activity;
import android.content.ContextWrapper;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.ViewGroup;

import app.blocklist.AdLoader;
import app.blocklist.AppLogger;
import app.blocklist.AppSettings;
import app.blocklist.ConnectionCallback;
import app.blocklist.NetworkCheckTask;
import app.blocklist.StatusBarUtil;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ad.AdView;
import com.calldorado.android.ad.banners.AdViewContainer;
import com.calldorado.android.ad.interfaces.OnClickInterface;

public class AdActivity extends Activity implements OnClickInterface {
	private static final String LOG_TAG = AdActivity.class.getSimpleName();
	private AdView adView;
	@SuppressWarnings("deprecation")
	private AdLoader loader;
	protected AdViewContainer adContainer = null;
	protected boolean postLoading;
	/**
	 * onCreate overwrites this with the intent extra, which is null when the extra is absent.
	 */
	protected String zone = "";
	protected boolean isIncoming;
	protected boolean isBusiness;
	protected boolean isInContacts;
	protected boolean missedCall;
	/**
	 * True from an ad click until the next onResume, so leaving the screen through the ad keeps it
	 * alive in onStop.
	 */
	boolean clicked = false;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loader = AppSettings.getInstance(getApplicationContext()).getAdLoader();
		AppLogger.i("TAG", "SET ONCREATE : loader = " + (loader != null));

		zone = getIntent().getStringExtra("zone");
		AppLogger.d(LOG_TAG, "AdActivity zone: " + zone);

		postLoading = getIntent().getBooleanExtra("postLoading", false);
		AppLogger.d(LOG_TAG, "AdActivity postLoading: " + postLoading);

		isIncoming = getIntent().getBooleanExtra("isIncoming", false);
		AppLogger.d(LOG_TAG, "AdActivity inComing: " + isIncoming);

		isBusiness = getIntent().getBooleanExtra("isBusiness", false);
		AppLogger.d(LOG_TAG, "AdActivity isBusiness: " + isBusiness);

		isInContacts = getIntent().getBooleanExtra("isInContacts", false);
		AppLogger.d(LOG_TAG, "AdActivity isInContacts: " + isInContacts);

		missedCall = (getIntent().getBooleanExtra("missedCall", false));
		AppLogger.d(LOG_TAG, "AdActivity missedCall: " + missedCall);

		CalldoradoStatsReceiver.trackActivityCreated(this);
	}

	@Override
	protected void onDestroy() {
		// The AdView is destroyed here only when the ad was post-loaded.
		if (adView != null && postLoading) {
			adView.destroy();
		}

		AppLogger.d("TAG", "trololoolollololo");
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	protected void showAd(final AdViewContainer container) {
		if (container != null) {
			container.removeAllViews();
		}
		// The previous AdView is destroyed and cleared first, so the container never holds two ads.
		if (adView != null) {
			adView.destroy();
			adView.removeAllViews();
			adView = null;
		}

		// With a connection the view is built at once. Otherwise a NetworkCheckTask runs first,
		// and its callback builds the view whatever the result, so both offline branches act
		// alike.
		if (StatusBarUtil.isConnected(AdActivity.this)) {

			createAdView(container);

		} else if (!StatusBarUtil.isConnected(AdActivity.this)
				&& StatusBarUtil
						.getNetworkState((ContextWrapper) AdActivity.this) == NetworkInfo.State.CONNECTING) {

			new NetworkCheckTask(AdActivity.this, new ConnectionCallback() {

				@Override
				public void onResult(boolean result) {
					createAdView(container);
				}
			}).execute();

		} else if (!StatusBarUtil.isConnected(AdActivity.this)) {
			new NetworkCheckTask(AdActivity.this, new ConnectionCallback() {

				@Override
				public void onResult(boolean result) {
					createAdView(container);
				}
			}).execute();
		}

	}

	private void createAdView(final AdViewContainer container) {
		// Unlike showAd, this requires a non-null container. The container is cleared again
		// because the network-check callback can arrive after other views were placed.
		adView = new AdView(AdActivity.this, zone, isIncoming, isBusiness,
				isInContacts, missedCall);

		if (adView != null) {
			container.removeAllViews();
			container.addView(adView);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStop() {
		super.onStop();
		final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Destroys the post-loaded ad when the activity stops with the screen on and no ad click.
		// A stop caused by the screen turning off, or by opening the ad, keeps it.
		if (pm.isScreenOn() && !clicked && adView != null && postLoading) {
			adView.destroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		clicked = false;
	}

	protected void showLoaderView(final AdViewContainer container) {
		AppLogger.d(LOG_TAG, "loader activity testing");
		if (loader != null) {
			AppLogger.i(LOG_TAG, "loader forskellig fra null ");
			final ViewGroup loaderView = loader.getLoaderView();
			AppLogger.i(LOG_TAG, "loader forskellig fra null " + loaderView);
			// The loader view may still sit in an earlier parent, and addView throws for a child
			// that already has one, so it is detached first.
			final ViewGroup parent = (ViewGroup) loaderView.getParent();
			if (parent != null) {
				AppLogger.i(LOG_TAG, "parrent forskellig fra null ");
				parent.removeView(loaderView);
			}
			container.removeAllViews();
			container.addView(loaderView);
			AppLogger.i(LOG_TAG, "loader forskellig fra null SLUT");
		} else {
			CalldoradoStatsReceiver.trackAdMissing(AdActivity.this, zone);
			AppLogger.d(LOG_TAG, "AdView null - zone: " + zone);
		}
		// The loader result is tracked either way, and the last flag tells whether a loader
		// existed.
		CalldoradoStatsReceiver.trackLoaderResult(AdActivity.this, isIncoming, isBusiness,
				isInContacts, missedCall, (loader != null));
	}

	@Override
	public void onAdClicked() {
		clicked = true;
	}

}
