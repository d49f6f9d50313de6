/*
 * Draws a filled disc with a border and an optional centered label, and reports whether a point
 * falls inside it. The two constructors differ only in the label. The text one measures the label
 * once and keeps the offset, so setXY and Move can carry the label along with the disc.
 */
package com.landalin.timers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;
import com.landalin.utilities.Mathematic;

public class Pointer {
    Paint paint, borderPaint, txtPaint;
    float center_x, center_y, radius;
    Mathematic math = new Mathematic();
    ColorTheme theme;
    float yTextOffset, txtX, txtY;
    String txt;
    boolean trail;

    public Pointer(){

    }

    public Pointer(float cx, float cy, float r, int bw, ColorTheme th){
        center_x = cx;
        center_y = cy;
        radius = r;
        theme = new ColorTheme(th);
        initPaints(th, bw);
    }

    public Pointer(String txt, Typeface face, float ts, float cx, float cy, float r, int bw, ColorTheme th){
        this.txt = txt;
        center_x = cx;
        center_y = cy;
        radius = r;
        // theme must be set before initPaints, which reads it for the label color.
        theme = new ColorTheme(th);
        initPaints(face, ts, th, bw);
        Rect valBounds = new Rect();
        txtPaint.getTextBounds(txt, 0, txt.length(), valBounds);
        // Placing the baseline half the text height below the center keeps the label vertically
        // centered on the disc.
        yTextOffset = valBounds.height() / 2;
        txtX = center_x;
        txtY = center_y + yTextOffset;
    }

    protected void initPaints(ColorTheme colorTheme, int bw){
        paint = new Paint();
        paint.setColor(colorTheme.lightColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint();
        borderPaint.setColor(colorTheme.backColor);
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(bw);
    }

    protected void initPaints(Typeface face, float ts, ColorTheme colorTheme, int bw){
        paint = new Paint();
        paint.setColor(colorTheme.lightColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        borderPaint = new Paint();
        borderPaint.setColor(colorTheme.backColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(bw);

        txtPaint = new Paint();
        txtPaint.setColor(theme.titleTxtColor);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setTextSize(ts);
        txtPaint.setTypeface(face);
        txtPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public int getColor(){
        return paint.getColor();
    }

    /**
     * Moves only the disc center; the label keeps its old position until setXY or Move runs.
     */
    public void setX(float cx){
        center_x = cx;
    }

    public float getX(){
        return center_x;
    }

    public void setY(float cy){
        center_y = cy;
    }

    public float getY(){
        return center_y;
    }

    public void setXY(float cx, float cy){
        center_x = cx;
        center_y = cy;
        txtX = center_x;
        txtY = center_y + yTextOffset;
    }

    public void Move(float dx, float dy){
        center_x += dx;
        center_y += dy;
        txtX = center_x;
        txtY = center_y + yTextOffset;
    }

    public boolean Click(float x, float y){
        // The radius is cut to an int before the inside test.
        return  math.inCircle((int)radius, center_x, center_y, x, y);
    }

    public void Draw(Canvas c){
        // The fill goes down first, then the border stroke on top so the edge stays visible.
        c.drawCircle(center_x, center_y, radius, paint);
        c.drawCircle(center_x, center_y, radius, borderPaint);
        // Only the text constructor sets txt, so plain pointers draw no label.
        if(txt != null) c.drawText(txt, txtX, txtY, txtPaint);
    }
}
