/*
 * Draws a ring timer: a background ring, a progress arc whose sweep grows by angleSpeed on each
 * tick, a filled wedge inside it driven by circleAngle and updateCircle, and the time text at the
 * center. The ring and wedge bounds are two rects derived from the center and radius, and
 * setScreenSize and setCenterX rebuild them after the center changes. setStrValue has to run
 * before Draw, since Draw uses the text and its measured offset.
 */
package com.landalin.timers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.landalin.UI.ColorTheme;

public class CircleTimer extends GraphicTimer {
    RectF oval;
    Paint circlePaint, ovalPaint;
    int thick;
    float angle, angleSpeed; // angles
    float circleAngle, circleAngleSpeed;
    float radPoints; // radius updated circle points
    String curTime;
    float yTextOffset;
    RectF circle;

    public CircleTimer(int w, int h, int r, float tSize, int th, ColorTheme ct){
        super(w, h, tSize, th, ct);
        thick = th;
        paint.setStrokeWidth(th);
        // Must follow super, which sets center and creates paint.
        setCircleRect(r);
        angle = 0;

        ovalPaint = new Paint();
        ovalPaint.setColor(colorTheme.softLightColor);
        ovalPaint.setStyle(Paint.Style.STROKE);
        ovalPaint.setStrokeWidth(paint.getStrokeWidth() + 14);

        circlePaint = new Paint();
        circlePaint.setColor(colorTheme.hilightText);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    private void setCircleRect(int r){
        oval = new RectF();
        oval.left = center.x - r;
        oval.top = center.y - r;
        oval.right = center.x + r;
        oval.bottom = center.y + r;

        // The wedge rect is inset by stroke width plus 16; e.g. stroke 10 gives p 26, a wedge
        // radius of r - 26 and radPoints of r - 19.5.
        float p = paint.getStrokeWidth() + 16;
        radPoints = r - p * 0.75f;
        circle = new RectF();
        circle.left = center.x - r + p;
        circle.top = center.y - r + p;
        circle.right = center.x + r - p;
        circle.bottom = center.y + r - p;
    }

    public void setScreenSize(int w, int h, int r, int th){
        // super replaces center first, so setCircleRect below uses the new center.
        super.setScreenSize(w, h, th);
        thick = th;
        this.paint.setStrokeWidth(th);
        ovalPaint.setStrokeWidth(th + 14);
        setCircleRect(r);
    }

    public void setCenterX(float cx, int r){
        center.x = cx;
        setCircleRect(r);
    }

    public float getCenterX(){
        return center.x;
    }

    public float getCenterY(){
        return center.y;
    }

    public void setCircleAngleSpeed(float s){
        circleAngleSpeed = s;
    }

    @Override
    public void setTime(long t){
        super.setTime(t);
        // With speed 1, each tick adds one degree, so 360 ticks fill the ring.
        angleSpeed = 1f;
        angle = 0;
    }

    @Override
    public void setStrValue(String v){
        super.setStrValue(v);
        Rect valBounds = new Rect();
        txtPaint.getTextBounds(strValue, 0, strValue.length(), valBounds);
        // Half the text height, added to the center y in Draw, centers the text vertically on its
        // baseline.
        yTextOffset = valBounds.height() / 2;
    }

    public void tick(){
        angle = angle + angleSpeed;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void updateCircle(){
        circleAngle += circleAngleSpeed;
    }

    public void setCircleAngle(float an){
        circleAngle = an;
    }

    public void toStart(){
        angle = 0;
    }

    @Override
    public void Draw(Canvas c){
        c.drawOval(oval, ovalPaint);
        c.drawArc(oval, 270, angle,false, paint);
        c.drawArc(circle, 270, circleAngle, true, circlePaint);
        c.drawText(strValue, center.x, center.y + yTextOffset, txtPaint);
    }
}
