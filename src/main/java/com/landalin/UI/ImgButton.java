/*
 * Draws a bitmap button at a fixed top-left point and hit-tests touches against it. An unpressed
 * bitmap and an optional pressed bitmap sit at the same spot, and Draw paints both. Pick and
 * unPick choose which one shows by flipping the alpha of two Paints between 0 and 255. Click
 * checks a point against the unpressed bitmap's bounds.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.landalin.utilities.Mathematic;
import com.landalin.utilities.SoundManager;

public class ImgButton {
	SoundManager SM;
	Mathematic math = new Mathematic();
	public final static int OK		= 1;
	public final static int CANCEL	= 2;
	public final static int ALARM	= 3;
	float left;
	float top;
	float animCount;
	Paint unPressPaint;
	Paint pressPaint;
	Bitmap unPressBmp;
	Bitmap pressBmp;
	boolean clicked;

	/**
	 * Copies the images at their own size. A null image leaves its field null, and Draw then skips
	 * it.
	 */
	public ImgButton(Context context, float x, float y, Bitmap unPressImg,
			Bitmap pressImg, int clickSound) {
		super();
		this.left = x;
		this.top = y;
		if (unPressImg != null)
			this.unPressBmp = Bitmap.createBitmap(unPressImg);
		if (pressImg != null)
			this.pressBmp = Bitmap.createBitmap(pressImg);
		this.clicked = false;
		this.pressPaint = new Paint();
		this.unPressPaint = new Paint();
		// Starts unpicked: the pressed layer is fully transparent and the unpressed layer is
		// opaque.
		pressPaint.setAlpha(0x00);
		unPressPaint.setAlpha(0xFF);
		animCount = 0;
	}

	public ImgButton(Context context, float x, float y, Bitmap unPressImg,
			Bitmap pressImg, int width, int height, int clickSound) {
		super();
		this.left = x;
		this.top = y;
		if (unPressImg != null) {
			// Scales to width by height with filtering off, so pixels are sampled without
			// smoothing.
			this.unPressBmp = Bitmap.createScaledBitmap(unPressImg, width,
					height, false);
		}
		if (pressImg != null) {
			this.pressBmp = Bitmap.createScaledBitmap(pressImg, width, height,
					false);
		}
		this.clicked = false;
		this.pressPaint = new Paint();
		this.unPressPaint = new Paint();
		pressPaint.setAlpha(0x00);
		unPressPaint.setAlpha(0xFF);
		animCount = 0;
	}

	/**
	 * Square button with no pressed image, so after Pick nothing shows, because the only layer
	 * then has alpha 0.
	 */
	public ImgButton(float x, float y, Bitmap unPressImg, int size) {
		super();
		this.left = x;
		this.top = y;
		if (unPressImg != null)
			this.unPressBmp = Bitmap.createScaledBitmap(unPressImg, size, size,
					false);
		this.clicked = false;
		this.pressPaint = new Paint();
		this.unPressPaint = new Paint();
		pressPaint.setAlpha(0x00);
		unPressPaint.setAlpha(0xFF);
		animCount = 0;
	}

	public ImgButton(float x, float y, Bitmap unPressImg,
			Bitmap pressImg, int size, int clickSound) {
		super();
		this.left = x;
		this.top = y;
		if (unPressImg != null)
			this.unPressBmp = Bitmap.createScaledBitmap(unPressImg, size, size,
					false);
		if (pressImg != null)
			this.pressBmp = Bitmap.createScaledBitmap(pressImg, size, size,
					false);
		this.clicked = false;
		this.pressPaint = new Paint();
		this.unPressPaint = new Paint();
		pressPaint.setAlpha(0x00);
		unPressPaint.setAlpha(0xFF);
		animCount = 0;
	}

	/**
	 * Needs unPressBmp to be set. The bounds are truncated to int: left 10.7, top 20 and a 64x64
	 * image give the box 10,20 to 74,84. clicked is reset on every call.
	 */
	public boolean Click(float xT, float yT) {
		clicked = false;
		if (math.inRect((int) left, (int) top,
				(int) (left + unPressBmp.getWidth()),
				(int) (top + unPressBmp.getHeight()), xT, yT)) {
			clicked = true;
		}
		return clicked;
	}

	public void Pick() {
		pressPaint.setAlpha(0xFF);
		unPressPaint.setAlpha(0x00);
	}

	public void unPick() {
		pressPaint.setAlpha(0x00);
		unPressPaint.setAlpha(0xFF);
	}

	/**
	 * Pressed is drawn first and unpressed on top; each Paint is at alpha 0 or 255, so only one
	 * layer is seen.
	 */
	public void Draw(Canvas CVS) {
		if (pressBmp != null)
			CVS.drawBitmap(pressBmp, left, top, pressPaint);
		if (unPressBmp != null)
			CVS.drawBitmap(unPressBmp, left, top, unPressPaint);
	}
}
