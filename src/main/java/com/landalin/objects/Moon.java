/*
 * Scales a source bitmap to a size-by-size square, keeps its top-left corner and center, and draws
 * it, followed by a blurred translucent circle in the light color when one was given.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Moon {
	Bitmap moonImg;
	int X, Y, cX, cY;
	Paint lPaint;
	
	public Moon(Bitmap img, int left, int top, int size, int lightColor)
	{
		moonImg = Bitmap.createScaledBitmap(img, size, size, true);
		X = left;
		Y = top;
		// The center is the corner plus half the scaled side, so size 100 at left 20 gives cX 70.
		cX = (moonImg.getWidth()/2) + left;
		cY = (moonImg.getHeight()/2) + top;
		//set lightColor to zero for canceling drawing light
		if (lightColor != 0)
		{
			//light initialization (Paint, etc)
			lPaint = new Paint();
			lPaint.setDither(true);
		    lPaint.setAntiAlias(true);
		    lPaint.setColor(lightColor);
		    lPaint.setAlpha(50);
		    // Draw adds this same 30 to the half side, so a 100-pixel moon gets a glow of radius
		    // 80.
		    lPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL));
		}
	}
	
	public void Draw(Canvas c)
	{
		c.drawBitmap(moonImg, X, Y, null);
		//draw light if necessary
		if (lPaint != null)
			c.drawCircle(cX, cY, 30 + (moonImg.getWidth()/2), lPaint);
	}
}
