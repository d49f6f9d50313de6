/*
 * Stand-in for Google Mobile Ads' DFP banner view: no ad service is reached. With an ad unit id,
 * loadAd shows a plain "Ad" placeholder and reports it loaded; without one it reports a failure;
 * both through the listener, posted to the main looper.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {
	public static final int ERROR_CODE_NO_FILL = 3;

	private String adUnitId;
	private AdSize[] adSizes;
	private AdListener listener;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		this.adSizes = adSizes;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A missing ad unit id reports no fill here, unlike Google Mobile Ads, which
				// throws IllegalStateException.
				if (adUnitId == null || adUnitId.isEmpty()) {
					if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
					return;
				}
				removeAllViews();
				TextView placeholder = new TextView(getContext());
				placeholder.setText("Ad");
				placeholder.setGravity(Gravity.CENTER);
				placeholder.setTextColor(Color.BLACK);
				placeholder.setBackgroundColor(Color.rgb(255, 200, 0));
				float density = getResources().getDisplayMetrics().density;
				AdSize size = adSizes == null || adSizes[0].getHeight() < 0 ? AdSize.BANNER : adSizes[0];
				addView(placeholder, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		removeAllViews();
		listener = null;
	}
}
