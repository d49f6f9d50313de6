/*
 * Base for timers drawn on a canvas: holds the screen size, its center, a stroke paint and a
 * centered text paint built from a color theme, and the time and text values; subclasses supply
 * Draw.
 */
package com.landalin.timers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;

public abstract class GraphicTimer {
    int width, height;
    PointF center;
    ColorTheme colorTheme;
    Paint paint, txtPaint;
    long time;
    String strValue;

    public GraphicTimer(int w, int h, float tSize, float thick, ColorTheme ct){
        width = w;
        height = h;
        colorTheme = new ColorTheme(ct);
        // Integer division puts the center on the lower pixel for odd sizes, e.g. width 101 gives
        // x 50.
        center = new PointF(width / 2, height / 2);
        initPaints(tSize, thick);
    }

    public void setScreenSize(int w, int h, float thick){
        width = w;
        height = h;
        // A new PointF replaces center, so subclasses must rebuild any geometry derived from it.
        center = new PointF(width / 2, height / 2);
        paint.setStrokeWidth(thick);
    }

    public void initPaints(float tSize, float thick){
        paint = new Paint();
        paint.setColor(colorTheme.titleBackColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick);

        txtPaint = new Paint();
        txtPaint.setColor(colorTheme.titleTxtColor);
        txtPaint.setStyle(Paint.Style.FILL);
        // Centered alignment makes the x passed to drawText the middle of the text.
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setTextSize(tSize);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public void setTypeface(Typeface face) {
        txtPaint.setTypeface(face);
    }

    public void setTextColor(int color){
        txtPaint.setColor(color);
    }

    public void setStrValue(String v){
        strValue = v;
    }

    public void setTime(long t){
        time = t;
    }

    public long getTime(){
        return time;
    }

    public abstract void Draw(Canvas c);
}
