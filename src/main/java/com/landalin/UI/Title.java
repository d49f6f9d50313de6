/*
 * Draws a single-line caption centered in a width by height box, with an optional filled
 * background. Both constructors place the box at 0,0 and compute the text anchor. setLeftTop moves
 * the box and recomputes the anchor, while Move shifts only the text. The background paint exists
 * only with the constructor that takes backClr, and Draw skips the background otherwise.
 */
package com.landalin.UI;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class Title {

	int width;
	int height;
	String title;
	Paint titlePaint;
	Paint backPaint;
	Typeface face;
	int titColor;
	float titSize;
	int backColor;
	float left, top, right, bottom;
	int titleX;
	int titleY;

	public Title(String str, Typeface fce, float tSize, int tColor, int w,
			int h) {
		title = str;
		face = fce;
		titSize = tSize;
		titColor = tColor;
		width = w;
		height = h;
		titlePaint = new Paint();
		titlePaint.setDither(true);
		titlePaint.setAntiAlias(true);
		titlePaint.setColor(tColor);
		titlePaint.setStyle(Paint.Style.FILL);
		titlePaint.setTypeface(face);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titlePaint.setTextSize(tSize);
		
		Rect bounds = new Rect();
		titlePaint.getTextBounds(str, 0, str.length(), bounds);
		left = 0;
		top = 0;
		titleX = (int) (left + width / 2);
		// The baseline sits half the text height below the middle of the box, which centers the
		// glyphs vertically; with height 100 and text 30 tall, titleY is 50 + 15 = 65.
		titleY = (int) (top + height / 2 + bounds.height() / 2);
		
		right = left + width;
		bottom = top + height;

	}
	public Title(String str, Typeface fce, float tSize, int tColor, int backClr, int w,
			int h) {
		title = str;
		face = fce;
		titSize = tSize;
		titColor = tColor;
		backColor = backClr;
		width = w;
		height = h;
		backPaint = new Paint();
		backPaint.setDither(true);
		backPaint.setAntiAlias(true);
		backPaint.setColor(backClr);
		backPaint.setStyle(Paint.Style.FILL);
		titlePaint = new Paint();
		titlePaint.setDither(true);
		titlePaint.setAntiAlias(true);
		titlePaint.setColor(tColor);
		titlePaint.setStyle(Paint.Style.FILL);
		titlePaint.setTypeface(face);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		titlePaint.setTextSize(tSize);
		
		Rect bounds = new Rect();
		titlePaint.getTextBounds(str, 0, str.length(), bounds);
		left = 0;
		top = 0;
		titleX = (int) (left + width / 2);
		titleY = (int) (top + height / 2 + bounds.height() / 2);
		
		right = left + width;
		bottom = top + height;

	}
	public void setTitle(String str) {
		// The anchor is not recomputed, so a new string keeps the previous placement until
		// setLeftTop is called.
		title = str;

	}

	public void setLeftTop(float x, float y) {
		left = x;
		top = y;
		right = left + width;
		bottom = top + height;
		Rect bounds = new Rect();
		titlePaint.getTextBounds(title, 0, title.length(), bounds);
		titleX = (int) (left + width / 2);
		titleY = (int) (top + height / 2 + bounds.height() / 2);

	}

	public void Move(int dx, int dy) {

		// Only the text anchor moves; left, top and the background rectangle stay where they are.
		titleX += dx;
		titleY += dy;

	}

	public float getHeight() {
		return height;
	}

	public float getBottom() {
		return bottom;
	}

	public void setButtons(Bitmap left, Bitmap right) {

	}
	public void setColors(ColorTheme colors)
	{
		// backPaint is null after the first constructor, so setColors and setBackColor need the
		// constructor that takes a background color.
		backPaint.setColor(colors.titleBackColor);
		titlePaint.setColor(colors.titleTxtColor);

	}
	public void setBackColor(int backColor)
	{
		backPaint.setColor(backColor);

	}
	public void Draw(Canvas c) {
		if(backPaint!=null) c.drawRect(left, top, left + width, top
				+ height, backPaint);
		
		c.drawText(title, titleX, titleY, titlePaint);

	}

}
