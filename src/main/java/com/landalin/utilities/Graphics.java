package com.landalin.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Bitmap scaling and recolouring helpers.
 */
public class Graphics {

	public static Bitmap widthScaledBitmap(Bitmap src, int width) {
		int height = Math.max(1, Math.round(src.getHeight() * (float) width / src.getWidth()));
		return Bitmap.createScaledBitmap(src, width, height, true);
	}

	public static Bitmap heightScaledBitmap(Bitmap src, int height) {
		int width = Math.max(1, Math.round(src.getWidth() * (float) height / src.getHeight()));
		return Bitmap.createScaledBitmap(src, width, height, true);
	}

	/**
	 * A mutable copy with every pixel of fromColor turned into toColor.
	 */
	public static Bitmap replacePixels(Bitmap src, int fromColor, int toColor) {
		Bitmap copy = src.copy(Bitmap.Config.ARGB_8888, true);
		int[] pixels = new int[copy.getWidth() * copy.getHeight()];
		copy.getPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
		for (int i = 0; i < pixels.length; i++)
			if (pixels[i] == fromColor) pixels[i] = toColor;
		copy.setPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
		return copy;
	}

	/**
	 * A copy with each colour channel scaled by contrast and shifted by brightness (1.0 leaves it
	 * unshifted).
	 */
	public Bitmap changeBmpCB(Bitmap src, float contrast, float brightness) {
		float shift = (brightness - 1.0f) * 255f;
		ColorMatrix cm = new ColorMatrix(new float[] {
				contrast, 0, 0, 0, shift,
				0, contrast, 0, 0, shift,
				0, 0, contrast, 0, shift,
				0, 0, 0, 1, 0 });
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		new Canvas(out).drawBitmap(src, 0, 0, paint);
		return out;
	}
}
