/*
 * Shared base for drawn timers: it keeps the view size, a center point at half of each dimension,
 * a themed stroke paint and a centered black text paint. It also holds the time value and the
 * display string that subclasses draw in Draw.
 */
package com.landalin.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;

public abstract class GraphicTimer {
    int width;
    int height;
    PointF center;
    Paint paint;
    Paint txtPaint;
    ColorTheme colorTheme;
    String strValue;
    long time;
    public GraphicTimer(int w,int h,float tSize,float thick,ColorTheme ct){
        width=w;
        height=h;
        // colorTheme must be assigned before initPaints, which reads its titleBackColor.
        colorTheme=new ColorTheme(ct);

        // Integer division: a width of 1081 gives a center x of 540.
        center=new PointF(width/2,height/2);
        initPaints(tSize,thick);

    }
    public void setScreenSize(int w,int h,float thick){

        width=w;
        height=h;
        // Creates a new center object rather than changing the old one; only the stroke width of
        // paint is updated, not the text size.
        center=new PointF(width/2,height/2);
        paint.setStrokeWidth(thick);
    }
    public void initPaints(float tSize,float thick){
        paint=new Paint();
        paint.setColor(colorTheme.titleBackColor);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick);

        txtPaint=new Paint();
        txtPaint.setColor(Color.BLACK);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setTextSize(tSize);


    }

public void setColor(int color){
    paint.setColor(color);
}
public void setTypeface(Typeface face){
    txtPaint.setTypeface(face);
}
    public void setStrValue(String v){
        strValue=v;

    }
    public void setTime(long t){
        time=t;
    }
    public long getTime(){return time;}
    public abstract void Draw(Canvas c);
}
