/*
 * Base for value pickers: it stores a float value and the paints shared by subclasses. initPaints
 * sets the trail flag and a themed stroke paint, while trailPaint and valPaint stay null here for
 * subclasses to fill.
 */
package com.landalin.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;

public abstract class Picker {
    Paint paint;
    Paint trailPaint;
    Paint valPaint;
    protected boolean trail;
    float value;

    /**
     * Leaves value at 0 and every paint null until initPaints runs.
     */
    public Picker(){

    }
    protected void initPaints(ColorTheme colorTheme,int thick,Typeface txtFace,float txtSize, boolean trail){
        this.trail=trail;
        paint =new Paint();
        paint.setColor(colorTheme.titleBackColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick);




    }

    public Picker(float v){
        value =v;
    }

    public void setValue(float v){
        value=v;
    }
    public float getValue(){
        return value;
    }
    public abstract void Draw(Canvas c);


}
