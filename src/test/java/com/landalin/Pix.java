package com.landalin;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Solid bitmaps, blank canvases and frame lists for the drawing tests. */
public final class Pix {
	/**
	 * ARGB_8888 bitmap filled with a single colour.
	 */
	public static Bitmap solid(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/**
	 * A new bitmap is fully transparent, which drawn() tells apart by alpha > 0.
	 */
	public static Bitmap blank(int w, int h) {
		return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	/** True when the pixel is mostly of the given colour's dominant channel. */
	public static boolean reddish(int px) {
		// Thresholds: red above 150, green and blue below 100. Blended edge pixels still pass when
		// red is strong enough.
		return Color.red(px) > 150 && Color.green(px) < 100 && Color.blue(px) < 100;
	}

	public static boolean drawn(Bitmap b, int x, int y) {
		return Color.alpha(b.getPixel(x, y)) > 0;
	}

	/** A TypedArray of bitmap frames, as a caller's obtainTypedArray would give. */
	public static TypedArray frames(final Resources res, final Bitmap... bmps) {
		// Only length, getDrawable and recycle are overridden. recycle does nothing, so the same
		// array can be read again.
		return new TypedArray(res) {
			@Override
			public int length() {
				return bmps.length;
			}

			@Override
			public Drawable getDrawable(int i) {
				return new BitmapDrawable(res, bmps[i]);
			}

			@Override
			public void recycle() {
			}
		};
	}
}
