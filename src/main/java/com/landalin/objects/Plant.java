/*
 * Holds a scaled bitmap at a screen position and, when time is nonzero, tilts it about its bottom
 * centre by a decaying sine sway each time it is drawn. Draw advances the shared counter t through
 * vibrateX once per frame; vibrateY steps the same t, so calling both in a frame advances it
 * twice. When t reaches time it wraps to zero, and the sway restarts at full amplitude.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Plant 
{
    
    public float t;
        
    public float X, Y;
    
    public float zero_x, zero_y;
    
    int width, height, time;
    
    float ampX, ampY, stepAmp, curAmpX, curAmpY, skew;
    
    public Bitmap firImg;
    
    public Plant(Bitmap img, int _x, int _y, int w, int h, float size, float amp_x, float amp_y, float step, int time) 
    {
        // Height-to-width ratio, used to derive the width from the scaled height so the aspect is
        // kept: a 200-wide, 100-high image at size 0.5 gives height 50 and width 100.
        float swh = (float)img.getHeight() / (float)img.getWidth();
        int bHeight = (int) (img.getHeight()*size);
        int bWidth = (int) (bHeight/swh);
        
        // firImg has no initial value, so it is still null here and the scaled copy is always
        // made.
        if (firImg == null) firImg = Bitmap.createScaledBitmap(img, bWidth, bHeight, true);

        width = w;
        height = h;
        
        X = _x; Y = _y;
        zero_x = X;
        zero_y = Y;
        ampX = amp_x; ampY = amp_y;
        curAmpX = ampX;
        curAmpY = ampY;
        stepAmp = step;
        this.time = time;
    }
    
    public void Destroy() 
    {
        firImg.recycle();
        firImg = null;
    }
    
    public void setAmplitude(float amp_x, float amp_y, float step, float ph)
    {
        ampX = amp_x; ampY = amp_y;
        curAmpX = ampX;
        curAmpY = ampY;
        stepAmp = step;
    }
    
    public boolean vibrateY()
    {
        boolean result = false;
        // t is used as degrees in the sine, so one full swing takes 360 units of t.
        t += stepAmp;
        if (t < time)
        {
            // The amplitude decays as exp(-0.003 t), so at t = 300 it is about 41% of ampY.
            curAmpY = (float)(ampY*Math.exp(-0.003f*t));
            Y = (float)(zero_y + curAmpY * Math.sin((Math.PI*t)/180.0));
            result = true;
        }
        else t = 0;
        return result;
    }
    
    public boolean vibrateX()
    {
        boolean result = false;
        t += stepAmp;
        if (t < time)
        {
            curAmpX = (float)(ampX*Math.exp(-0.003f*t));
            // The skew is a rotation in degrees for Draw and is one tenth of the current swing:
            // with ampX 50 at t = 90 it is 50 * exp(-0.27) / 10, about 3.8.
            skew = (float)(curAmpX * Math.sin((Math.PI*t)/180.0))/10.f;
            result = true;
        }
        else t = 0;
        return result;
    }
    
    public void Move(float dx, float dy)
    {
        X += dx;
        Y += dy;
    }
    
    public void MoveTo(float _x, float _y)
    {
        X = _x;
        Y = _y;
    }
    
    public void Draw(Canvas c) 
    {
        // A time of 0 turns the sway off and draws the bitmap untilted.
        if (time != 0)
        {
            vibrateX();
            c.save();
            // The pivot is the bottom centre of the bitmap, so the base stays put while the top
            // sways.
            c.rotate(skew, X + firImg.getWidth() / 2, Y + (float)firImg.getHeight());
            c.drawBitmap(firImg, X, Y, null);
            c.restore();
        }
        else
            c.drawBitmap(firImg, X, Y, null);
    }
}
