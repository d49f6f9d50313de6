/*
 * Vertical scrolling time picker: it draws a ruler of hour labels and quarter-hour ticks that
 * slides under a fixed highlight band at mid-screen, and prints the chosen time in the band. The
 * scroll position lives in offset, where one hour is 160 pixels and a quarter hour 40. setValue
 * and setOffset convert between offset and the hours, minutes and value fields, and Closer is
 * called repeatedly until offset lands on a tick. butOk and butAlarm are public and must be
 * assigned before Draw or buttonClick, which dereference both.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.landalin.utilities.Mathematic;

public class TimeSelector {

	/**
	 * One tick spans STEP minutes; with SCALE 4, the factor 4*SCALE*10 gives 160 pixels per hour
	 * and 40 per quarter hour.
	 */
	public static final int STEP = 15;
	public static final int SCALE = 4;
	public static final int MAX_OFFSET = 960;

	int genLeft;
	int genTop;
	int scrWidth;
	int scrHeight;
	int textSize;
	int valSize;
	int spaceVal;
	float offset;
	float digLeft;
	float digRight;
	float radius;
	float center_x;
	float center_y;
	float scaleFactor;
	long value;
	String txtTime = "0:00";
	String strValue;
	public Button butOk;
	public Button butCancel;
	public OnOffButton butAlarm;
	int closeTo;
	int closeOffset;
	Paint digPaint;
	Paint fivePaint;
	Paint backPaint;
	Paint skinPaint;
	Paint txtPaint;
	Paint arrowPaint;
	Paint valPaint;
	Paint valRectPaint;
	Paint valRectBorderPaint;
	Paint riskPaint;
	Rect bounds;
	Rect dRect;
	Rect fiveBounds;
	Mathematic math = new Mathematic();
	int hours;
	int minutes;

	public TimeSelector(ColorTheme color, Typeface face, int ts, int vs, int w,
			int h) {
		textSize = ts;
		valSize = vs;
		scrWidth = w;
		scrHeight = h;
		digPaint = new Paint();
		digPaint.setColor(color.titleTxtColor);
		digPaint.setTextSize(textSize);
		digPaint.setTextAlign(Paint.Align.CENTER);
		digPaint.setTypeface(face);
		bounds = new Rect();
		dRect = new Rect();
		fiveBounds = new Rect();
		arrowPaint = new Paint();
		arrowPaint.setColor(color.softLightColor);
		arrowPaint.setStrokeWidth(5);
		valPaint = new Paint();
		valPaint.setColor(color.titleTxtColor);
		valPaint.setStyle(Paint.Style.FILL);
		valPaint.setTextSize(valSize);
		valPaint.setTypeface(face);
		valRectPaint = new Paint();
		valRectPaint.setColor(color.hilightText);
		valRectPaint.setStyle(Paint.Style.FILL);
		valRectPaint.setAlpha(150);
		valRectBorderPaint = new Paint();
		valRectBorderPaint.setColor(color.softLightColor);
		valRectBorderPaint.setStyle(Paint.Style.STROKE);
		valRectBorderPaint.setStrokeWidth(3);
		spaceVal = scrWidth / 30;

		riskPaint = new Paint();
		riskPaint.setColor(color.softLightColor);
		riskPaint.setTextSize(30);
		riskPaint.setStrokeWidth(2);

		backPaint = new Paint();
		backPaint.setShader(new LinearGradient(0, 0, 0, h, color.darkColor,
				color.lightColor, Shader.TileMode.CLAMP));
		backPaint.setStyle(Paint.Style.FILL);

		digPaint.getTextBounds("1", 0, 1, bounds);
		radius = scrHeight * 1.5f;
		center_x = scrWidth / 2;
		center_y = scrHeight / 2;

	}

	public long getValue() {
		return value;
	}

	public void setValue(int val) {
		value = val;
		hours = val / 60;
		// Example: val 125 gives hours 2 and minutes 125 - 120 = 5.
		minutes = val - (hours * 3600) / 60;
		int hOffset = (hours *4*SCALE * 10); 
		int mOffset = (minutes*40) / STEP ;
		// Offset is measured from the bottom of the 24-hour ruler, so it is negative for times
		// before 24:00; 2:00 gives 320 - 3840 = -3520, which Draw turns into the hour-2 tick
		// sitting exactly at mid-screen.
		offset = hOffset + mOffset - 24*4*SCALE*10;

	}

	public void setOffset(float off) {

		offset = off;
		// For an offset on a tick this inverts setValue: -3520 / 40 = -88, plus 96 gives 8
		// quarters, divided by 4 gives hour 2, and time = (96 - 88) * 15 = 120 leaves minutes 0.
		value = (((int)offset/(40))+24*4)/4;
		hours = (int) value;
		int time = (int) ((24 * 4 - Math.abs(offset) / (40)) * STEP);
		minutes = time - (hours * 3600) / 60;

	}

	public int getTime() {
		return (hours * 60 + minutes);

	}

	public int getHours() {
		return hours;
	}

	public int getMinutes() {
		return minutes;
	}

	public float getOffset() {
		return offset;
	}

	public String getStrValue() {
		return strValue;
	}

	public void setButtons(Context context, int unColor, int prColor, int sound) {
		int butTop = scrHeight - scrHeight/5;
		int scrWidth = this.scrWidth;
		int margin = scrHeight/10;
		int size = scrHeight/10;

		if(this.scrWidth>scrHeight)size = this.scrWidth/10;
		int butAlarmX = this.scrWidth - size -size/2;
		int butAlarmOffset = size/2;

	}

	public int buttonClick(float x, float y) {
		// Returns 1 for the Ok button, 3 for the alarm button and 0 when neither is hit; Ok is
		// tested first.
		int butClick = 0;
		if (butOk.Click(x, y)) {
			butClick = 1;

		}
		else if (butAlarm.Click(x, y)) {
			butClick = 3;
		}

		return butClick;
	}

	// moves the offset in small steps until it snaps to a quarter-hour mark
	public boolean Closer() {
		boolean closed = false;

		// Offset snaps once its rounded value is a multiple of 40; otherwise it moves 0.1 in the
		// direction of its sign, away from zero, so the caller keeps calling until this returns
		// true.
		float rOffset = Math.round(offset);
		if (rOffset % (40) == 0) {
			closed = true;
			offset = rOffset;
		} else offset += offset/Math.abs(offset)*0.1f;

		return closed;
	}

	public void Draw(Canvas c) {
		int dig = 0;
		String strDig;
		float x = scrWidth / 4;
		float y;
		float scrHeightF = scrHeight;

		// zero_y puts ruler index 0 far above the screen, so y = i + zero_y - offset equals
		// scrHeight/2 when offset = i - 3840.
		float zero_y = (scrHeight / 2 - 24 * 4 * SCALE * 10);

		c.drawRect(0, 0, scrWidth, scrHeight, backPaint);
		for (int i = 0; i <= 24*4*SCALE *10; i++) {
			y = i + zero_y- (offset);

			// Every 160 pixels marks a full hour and gets a numbered label and a longer tick;
			// every 40 pixels gets the short quarter-hour tick.
			if (i % (160)== 0) {

				strDig = Integer.toString(dig);
				digPaint.getTextBounds(strDig, 0, strDig.length(), bounds);
				c.drawText(strDig, x, bounds.height() / 2 + y, digPaint);
				c.drawLine(0, y, scrWidth / 6, y, riskPaint);
				dig++;

			}
			if (i %(40) == 0) {

				c.drawLine(0, y, scrWidth / 8, y, riskPaint);
			}

		}

		x = scrWidth * 0.75f;
		y = scrHeight / 2;

		strValue = Long.toString(value);
		// The text refreshes only when offset sits exactly on a tick, so while the ruler scrolls
		// between ticks the last snapped time stays on screen.
		if (offset % (40) == 0) {
			txtTime = String.format("%d:%02d", hours, minutes);
		}
		valPaint.getTextBounds(txtTime, 0, txtTime.length(), bounds);
		c.drawRect(0, y - bounds.height() / 2 - spaceVal, scrWidth, bounds
				.height() / 2 + y + spaceVal, valRectPaint);
		c.drawText(txtTime, x - bounds.width() / 2, bounds.height() / 2
				+ y, valPaint);

		butOk.Draw(c);
		butAlarm.Draw(c);

	}

}
