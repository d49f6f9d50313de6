/*
 * Base for value pickers drawn on a canvas: keeps a float value, a ring paint and a trail flag,
 * while subclasses create the other paints and supply Draw.
 */
package com.landalin.timers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;

public abstract class Picker {
    float value;
    Paint paint, trailPaint, valPaint;
    protected boolean trail;

    public Picker(){

    }

    protected void initPaints(ColorTheme colorTheme, int thick, Typeface txtFace, float txtSize, boolean trail){
        // The flag is stored here so subclasses can tell whether a trail paint was built.
        this.trail = trail;
        paint = new Paint();
        paint.setColor(colorTheme.titleBackColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick);
    }


    public Picker(float v){
        value = v;
    }

    public void setValue(float v){
        value = v;
    }

    public float getValue(){
        return value;
    }

    public abstract void Draw(Canvas c);

}
