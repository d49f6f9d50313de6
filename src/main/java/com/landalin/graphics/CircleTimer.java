/*
 * Progress ring for a timer: a wide background ring, an arc that grows from the top by angle
 * degrees, an inner filled pie slice swept by circleAngle, and the time text at the center.
 * setCircleRect rebuilds the geometry whenever the radius, stroke or center changes. Callers
 * advance angle with tick and circleAngle with updateCircle between Draw calls. setStrValue must
 * be called before Draw, which reads strValue.
 */
package com.landalin.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.landalin.UI.ColorTheme;

public class CircleTimer extends GraphicTimer {
    Paint ovalPaint;
    Paint circlePaint;
    RectF oval;
    RectF circle;
    float radPoints;
    float angle;
    float angleSpeed;
    float circleAngle;
    float circleAngleSpeed;
    float yTextOffset;
    String curTime;
    int thick;

    public CircleTimer(int w,int h,int r,float tSize,int th,ColorTheme ct){
        super(w,h,tSize,th,ct);
        thick=th;
        // The stroke width is set before setCircleRect because the inner circle's inset is derived
        // from it.
        paint.setStrokeWidth(th);

        setCircleRect(r);
        angle=0.0f;
        ovalPaint=new Paint();
        ovalPaint.setColor(colorTheme.softLightColor);
        ovalPaint.setStyle(Paint.Style.STROKE);
        // The background ring is 14 pixels wider than the progress arc, so it shows on both sides
        // of it.
        ovalPaint.setStrokeWidth(paint.getStrokeWidth()+14.0f);

        circlePaint=new Paint();
        circlePaint.setColor(colorTheme.hilightText);
        circlePaint.setStyle(Paint.Style.FILL);

    }

    private void setCircleRect(int r){
        oval=new RectF();
        oval.left=(center.x-r);
        oval.top=center.y-r;
        oval.right=center.x+r;
        oval.bottom=center.y+r;

        // The inset p is the stroke width plus 16. With stroke 10 and r 200, p is 26, radPoints is
        // 180.5 and the inner circle's radius is 174.
        float p=paint.getStrokeWidth()+16.0f;
        radPoints=r-0.75f*p;
        circle=new RectF();
        circle.left=center.x-r+p;
        circle.top=center.y-r+p;
        circle.right=center.x+r-p;
        circle.bottom=center.y+r-p;
    }
    public void setScreenSize(int w,int h,int r,int th){
        super.setScreenSize(w,h,th);
        thick=th;
        paint.setStrokeWidth(th);
        ovalPaint.setStrokeWidth(th+14.0f);
        setCircleRect(r);
    }
    /**
     * Only x changes; center.y keeps its value.
     */
    public void setCenterX(float cx,int r){
        center.x=cx;
        setCircleRect(r);

    }
    public float getCenterX(){
       return center.x;
    }

    public float getCenterY(){
        return center.y;
    }

    public void setCircleAngleSpeed(float s){
        circleAngleSpeed=s;
    }
    @Override
    public void setTime(long t){
        super.setTime(t);
        // Resets progress; each tick then adds one degree, so a full ring takes 360 ticks.
        angleSpeed=1.0f;
        angle=0.0f;
    }
    @Override
    public void setStrValue(String v){
        super.setStrValue(v);
        Rect valBounds=new Rect();
        txtPaint.getTextBounds(strValue,0,strValue.length(),valBounds);
        // Half the text height (integer division), added to center.y so the text sits roughly
        // centred vertically on the ring's middle.
        yTextOffset=valBounds.height()/2;
    }


    public void tick(){
        angle+=angleSpeed;
    }
    public void setAngle(float angle){
        this.angle=angle;

    }
    public void updateCircle(){
        circleAngle+=circleAngleSpeed;
    }
    public void setCircleAngle(float an){
        circleAngle=an;
    }
    public void toStart(){
        angle=0.0f;
    }

    @Override
    public void Draw(Canvas c){

        c.drawOval(oval,ovalPaint);
        c.drawArc(oval,270.0f,angle,false,paint);
        //draw circle
        c.drawArc(circle,270.0f,circleAngle,true,circlePaint);
            //draw time text
        c.drawText(strValue,center.x,center.y+yTextOffset,txtPaint);
    }
}
