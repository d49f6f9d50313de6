/*
 * Draws a circular dial that turns an angle into whole seconds. It shows a movable pointer disc on
 * the ring and an optional trail arc from the top of the ring to the pointer. setTime derives the
 * angle and setAngle derives the time, and both clamp to minTime. movePointer then places the
 * pointer from that angle. One of the createPointer methods must run before movePointer,
 * setPointerColor or Draw.
 */
package com.landalin.timers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;
import com.landalin.utilities.Mathematic;

public class CirclePicker extends Picker {

    float center_x, center_y;
    int radius;
    int thick; // pen thick
    ColorTheme theme;
    protected float angle;

    int time;
    String strValue;

    int maxTime = 60;
    int minTime;
    float yTextOffset;
    /**
     * A startAngle of -90 puts zero seconds at the top of the ring, because canvas angles start at
     * three o'clock and grow clockwise.
     */
    float startAngle, trailAngle;
    public Pointer pointer;
    Mathematic math = new Mathematic();
    RectF trailRect;

    public CirclePicker(float v, float cx, float cy, int r, int thick, Typeface txtFace,
                        float txtSize, ColorTheme th, boolean trail) {
        super(v);
        setTime((int)v);
        startAngle = - 90;
        trailAngle = 0;
        center_x = cx;
        center_y = cy;
        radius = r;
        theme = new ColorTheme(th);
        this.thick = thick;
        initPaints(theme, thick, txtFace, txtSize, trail);
        trailRect = new RectF();
        trailRect.left = center_x - r;
        trailRect.top = center_y - r;
        trailRect.right = center_x + r;
        trailRect.bottom = center_y + r;
        setTime((int)v);
    }

    public void setMaxTime(int mt){
        maxTime = mt;
    }

    @Override
    public void initPaints(ColorTheme colorTheme, int thick, Typeface txtFace, float txtSize, boolean trail){
        super.initPaints(colorTheme, thick, txtFace, txtSize, trail);
        // trailPaint is built only when trail is set, so createPointer and setPointerColor check
        // the trail flag before touching it.
        if(trail){
            trailPaint = new Paint();
            trailPaint.setColor(colorTheme.titleBackColor);
            trailPaint.setDither(true);
            trailPaint.setAntiAlias(true);
            trailPaint.setStyle(Paint.Style.STROKE);
            trailPaint.setStrokeWidth(thick);
        }
    }

    public void createPointer(float cx, float cy, float r, int bw, ColorTheme th){
        pointer = new Pointer(cx, cy, r, bw, th);
        if(trail) trailPaint.setColor(pointer.getColor());
    }

    public void createPointer(String txt, Typeface face, float ts, int bw, ColorTheme th){
        // Places the pointer on the ring at the current angle; e.g. angle -90 gives (center_x,
        // center_y - radius), the top.
        float pcx = (float) (center_x + radius * Math.cos(Math.toRadians(angle)));
        float pcy = (float) (center_y + radius * Math.sin(Math.toRadians(angle)));
        // The pointer disc radius equals the ring's stroke thickness.
        float pr = thick;

        pointer = new Pointer(txt, face, ts, pcx, pcy,  pr, bw, th);
        if(trail) trailPaint.setColor(pointer.getColor());
    }

    public void setPointerColor(int color){
        pointer.setColor(color);
        if(trail) trailPaint.setColor(pointer.getColor());
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public void movePointer(float an){
        setAngle(an);
        float pcx = (float) (center_x + radius * Math.cos(Math.toRadians(angle)));
        float pcy = (float) (center_y + radius * Math.sin(Math.toRadians(angle)));
        pointer.setXY(pcx, pcy);
    }

    public void setAngle(float an){
        angle = an;
        // The time is truncated to whole seconds, then clamped below minTime, and the angle snaps
        // back to match; e.g. minTime 5 and an -90 give time 5 and angle -60.
        time = angleToTime(an);
        if(time < minTime){
            time = minTime;
            angle = timeToAngle(time);
        }
    }

    public void setTrailAngle(float an){
        trailAngle = an;
    }

    public void setMinTime(int mt){
        minTime = mt;
    }

    public void setTime(int t){
        time = t;
        if(t < minTime) time = minTime;
        angle = timeToAngle(time);
    }

    public int getTime(){
        return time;
    }

    private int angleToTime(float an){
        // Shifts the angle so the top of the ring is zero, then maps 360 degrees to 60 seconds;
        // e.g. an 0 gives (90 + 0) * 60 / 360 = 15, and an -85 gives 0.83, cut to 0.
        int seconds = (int) ((Math.abs(startAngle) + an) * 60f / 360f);
        return seconds;
    }

    public float timeToAngle(int seconds){
        // Inverse of angleToTime at 6 degrees per second; e.g. 15 seconds gives 90 - 90 = 0.
        float an = seconds * 6 + startAngle;
        return an;
    }

    public String getStrValue(){
        return strValue;
    }

    public float getAngle(){
        return angle;
    }

    public float getRadius(){
        return radius;
    }

    public float getCenterX(){
        return center_x;
    }

    public float getCenterY(){
        return center_y;
    }

    public void setStrValue(float v){

    }

    public boolean onCircle(float x, float y){
        boolean on_circle = false;
        // Passes a band from thick inside to thick outside the ring radius as the touch area.
        if(math.onCircle(radius - thick, radius + thick, center_x, center_y, x, y)) on_circle = true;
        return on_circle;
    }

    @Override
    public void Draw(Canvas c){
        c.drawCircle(center_x, center_y, radius, paint);
        if(trailPaint != null){
            // The sweep starts at 270 (the top) and ends at the pointer, so angle -90 sweeps 0 and
            // angle 0 sweeps a quarter turn.
            float arc = 90 + angle;
           c.drawArc(trailRect, 270, arc, false, trailPaint);
        }

        pointer.Draw(c);
    }
}
