/*
 * Round marker drawn as a filled circle with a border and optional centered text, positioned by
 * its center. setXY and Move keep the text anchored at the center, shifted down by half the text
 * height. Click tests whether a point lies inside the circle.
 */
package com.landalin.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.landalin.UI.ColorTheme;
import com.landalin.utilities.Mathematic;

public class Pointer {


        Paint paint;
        Paint borderPaint;
        Paint txtPaint;
        String txt;
        float radius;
        float center_x;
        float center_y;
        float txtX;
        float txtY;
        float yTextOffset;
        ColorTheme theme;
        Mathematic math=new Mathematic();
        boolean trail;

        public Pointer(){

        }
        /**
         * Leaves txt and txtPaint null, so Draw skips the text.
         */
        public Pointer(float cx,float cy,float r,int bw,ColorTheme th){
            center_x=cx;
            center_y=cy;
            radius=r;

            theme=new ColorTheme(th);
            initPaints(th,bw);
        }
        public Pointer(String txt, Typeface face, float ts, float cx, float cy,float r,int bw,ColorTheme th){
            this.txt=txt;
            center_x=cx;
            center_y=cy;
            radius=r;
            theme=new ColorTheme(th);
            // This overload takes its text color from the theme field, so theme must be assigned
            // before this call.
            initPaints(face,ts,th,bw);
            Rect valBounds=new Rect();
            txtPaint.getTextBounds(txt,0,txt.length(),valBounds);
            // Integer division happens before the cast: a text height of 25 gives an offset of 12.
            yTextOffset=(float)(valBounds.height()/2);
            txtX=center_x;
            txtY=center_y+yTextOffset;

        }
        protected void initPaints(ColorTheme colorTheme, int bw){
            paint =new Paint();
            paint.setColor(colorTheme.lightColor);
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            borderPaint =new Paint();
            borderPaint.setColor(colorTheme.backColor);
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(bw);
        }
        protected void initPaints(Typeface face,float ts,ColorTheme colorTheme, int bw){
            paint =new Paint();
            paint.setColor(colorTheme.lightColor);
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            borderPaint =new Paint();
            borderPaint.setColor(colorTheme.backColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(bw);

            txtPaint =new Paint();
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
         * Moves only the circle; the text follows only after setXY or Move.
         */
        public void setX(float cx){
            center_x=cx;
        }
        public float getX(){
            return center_x;
        }

        public void setY(float cy){
            center_y=cy;
        }
        public float getY(){
            return center_y;
        }

        public void setXY(float cx,float cy){
            center_x=cx;
            center_y=cy;
            txtX=center_x;
            txtY=center_y+yTextOffset;
        }
        public void Move(float dx,float dy){
            center_x+=dx;
            center_y+=dy;
            txtX=center_x;
            txtY=center_y+yTextOffset;
        }
        public boolean Click(float x,float y){
            // The radius is truncated to int for the hit test.
            return math.inCircle((int)radius,center_x,center_y,x,y);
        }
        public void Draw(Canvas c){
            // Fill first, then the border stroke on top of its edge.
            c.drawCircle(center_x,center_y,radius,paint);
            c.drawCircle(center_x,center_y,radius,borderPaint);
                if(txt!=null) c.drawText(txt,txtX,txtY,txtPaint);

        }
    }
