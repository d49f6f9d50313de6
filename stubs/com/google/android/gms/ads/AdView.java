/*
 * Stand-in for Google Mobile Ads' banner view: with an adUnitId from its layout, loadAd shows a
 * plain placeholder; without one nothing loads. No ad service is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private boolean loaded;

	/**
	 * Only adUnitId is read, matched by name in any namespace; the real AdView also reads adSize
	 * from the layout, which this stub ignores.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
			if ("adUnitId".equals(attrs.getAttributeName(i))) adUnitId = attrs.getAttributeValue(i);
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = adUnitId != null && adUnitId.length() > 0;
				Log.i("AdView", loaded ? "loaded " + adUnitId : "failed: no ad unit id");
				invalidate();
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!loaded) return;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(255, 200, 0));
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(Color.BLACK);
		paint.setTextSize(getHeight() / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.7f, paint);
	}
}
