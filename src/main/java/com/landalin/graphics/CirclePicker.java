/*
 * Circular dial for choosing a time: a ring around center_x/center_y, a Pointer placed on the
 * ring, and an optional arc from the top to the current angle. Time and angle are kept in step,
 * with maxTime seconds spanning 360 degrees and a startAngle of -90 putting zero at the top.
 * setTime, setAngle and movePointer update both values and clamp to minTime. A Pointer must be
 * created before Draw, and onCircle tests whether a touch is near the ring.
 */
package com.landalin.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;
import com.landalin.utilities.Mathematic;

public class CirclePicker extends Picker {

    protected float angle;

    int maxTime=60;
    int minTime;
    int time;
    float startAngle;
     // -90 top position

    float center_x;
    float center_y;
    int thick;
    int radius;
    float yTextOffset;
    float trailAngle;
    String strValue;
    public Pointer pointer;

    RectF trailRect;
    Mathematic math=new Mathematic();
    ColorTheme theme;
    public CirclePicker(float v,float cx,float cy,int r,int thick, Typeface txtFace, float txtSize, ColorTheme th, boolean trail){
        super(v);
        // startAngle is still 0 here, so this first angle lacks the -90 offset; the second setTime
        // call at the end recomputes it.
        setTime((int)v);
        startAngle=-90.0f;

        trailAngle =0.0f;

        center_x=cx;
        center_y=cy;
        radius=r;

        theme=new ColorTheme(th);

        this.thick=thick;
        initPaints(theme,thick,txtFace,txtSize,trail);
        trailRect=new RectF();
        trailRect.left=center_x-r;
        trailRect.top=center_y-r;
        trailRect.right=center_x+r;
        trailRect.bottom=center_y+r;
        setTime((int)v);
    }
     /**
      * Re-derives the angle from the current time under the new scale: 15 s sits at 0 degrees with
      * maxTime 60 and at -45 degrees with maxTime 120.
      */
     public void setMaxTime(int mt){
        maxTime=mt;
        setTime(time);
    }


    @Override
    public void initPaints(ColorTheme colorTheme, int thick, Typeface txtFace, float txtSize, boolean trail) {
        super.initPaints(colorTheme, thick, txtFace, txtSize, trail);
        // trailPaint is created only when trail is set; Draw checks trailPaint for null and the
        // pointer methods check the trail flag.
        if(trail) {
            trailPaint = new Paint();
            trailPaint.setColor(colorTheme.titleBackColor);
            trailPaint.setDither(true);
            trailPaint.setAntiAlias(true);
            trailPaint.setStyle(Paint.Style.STROKE);
            trailPaint.setStrokeWidth(thick);
        }
    }

    public void createPointer(float cx,float cy,float r,int bw,ColorTheme th){
        pointer=new Pointer(cx,cy,r,bw,th);
        if(trail)
            trailPaint.setColor(pointer.getColor());
    }

    public void createPointer(String txt, Typeface face, float ts, int bw, ColorTheme th){
        // Places the pointer on the ring at the current angle, with its radius equal to the ring
        // thickness.
        float pcx=(float)(center_x+radius*Math.cos(Math.toRadians(angle)));
        float pcy=(float)(center_y+radius*Math.sin(Math.toRadians(angle)));
        float pr=thick;
        pointer=new Pointer(txt,face,ts,pcx,pcy,pr,bw,th);
        if(trail)
            trailPaint.setColor(pointer.getColor());
    }
    public void setPointerColor(int color){
        pointer.setColor(color);
        if(trail)
            trailPaint.setColor(pointer.getColor());
    }
    public void setColor(int color){
        paint.setColor(color);
    }

    public void movePointer(float an){
        // setAngle may clamp to minTime, so the pointer is placed from the clamped angle and stops
        // at the minimum position.
        setAngle(an);
        float pcx=(float)(center_x+radius*Math.cos(Math.toRadians(angle)));
        float pcy=(float)(center_y+radius*Math.sin(Math.toRadians(angle)));
        pointer.setXY(pcx, pcy);
    }


    public void setAngle(float an){
        angle=an;
        // Example: with maxTime 60, angle 0 gives (90+0)*60/360 = 15 s, and angle -80 gives 1 s.
        // With a minTime of 5, that 1 s is raised to 5 s at -60 degrees.
        time =angleToTime(an);
        if(time < minTime){
            time =minTime;
            angle=timeToAngle(time);
        }


    }
    public void setTrailAngle(float an){
        trailAngle=an;
    }
    public void setMinTime(int mt){
        minTime=mt;
    }

    public void setTime(int t){
        time =t;
        if(t<minTime) time =minTime;

        // With maxTime 60, 15 s gives 6*15-90 = 0 degrees, the 3 o'clock position, and 0 s gives
        // -90, the top.
        angle=timeToAngle(time);

    }

    public int getTime(){
        return time;
    }

    private int angleToTime(float an){
        // Adds 90 back so the top reads 0; the int cast truncates, so 1.66 s becomes 1.
        int seconds=(int)((Math.abs(startAngle)+an)*maxTime/360.0f);
        return seconds;
    }
   public float timeToAngle(int seconds){

       float an=((360.0f/maxTime)*seconds)+startAngle;
       return an;
    }

    public String getStrValue(){
        return strValue;
    }
    public float getAngle(){return angle;}
    public float getRadius(){return radius;}

    public float getCenterX(){
        return center_x;
    }

    public float getCenterY(){
        return center_y;
    }

    public void setStrValue(float v){
    }

    public boolean onCircle(float x, float y){
        boolean on_circle=false;
        // Accepts a touch anywhere within thick pixels inside or outside the ring line.
        if(math.onCircle(radius-thick,radius+thick,center_x,center_y,x,y))
            on_circle=true;
        return on_circle;
    }


    /**
     * Draws the ring, then the trail, then the pointer, which must already exist. The trail sweeps
     * clockwise from the top by 90+angle degrees: 0 at angle -90 and 90 at angle 0.
     */
    @Override
    public void Draw(Canvas c){
        //draw circle
        c.drawCircle(center_x,center_y,radius,paint);
        //draw arc
        if(trailPaint!=null)
            c.drawArc(trailRect,270.0f,90.0f+angle,false,trailPaint);

        //draw pointer
        pointer.Draw(c);
    }
}
