/*
 * Scaled bitmap that can be hit-tested, moved and set swinging on each axis around a rest point,
 * with an exponentially changing amplitude. Move, setX and setY update rest_x and rest_y. vibrateX
 * and vibrateY write x and y as offsets from that point, so a swing centres on where the toy was
 * last placed. Rotate pivots at the toy's horizontal centre on the canvas top, and Draw can add a
 * line from that top edge down to the image.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.landalin.utilities.Mathematic;

public class Toy 
{
    
    Mathematic math;
    
    Paint paint;
    
    /**
     * zero_x and zero_y keep the creation position for getZeroX; rest_x and rest_y are the centre
     * the swings move around.
     */
    float x, y, zero_x, zero_y, rest_x, rest_y, center_x, center_y, ampX, ampY, phaseX, phaseY, stepAmpX, stepAmpY, curAmpX, curAmpY;

    int tx, ty, timeX, timeY;
    
    public Bitmap img;

    public Toy(Bitmap _img, float _x, float _y, float scale)
    {
        img = Bitmap.createScaledBitmap(_img, (int)(_img.getWidth()*scale), (int)(_img.getHeight()*scale), false);
        setData(_x, _y);
    }

    public Toy(Bitmap _img, float _x, float _y, int w, int h)
    {
        img = Bitmap.createScaledBitmap(_img, w, h, false);
        setData(_x, _y);
    }
    
    private void setData(float _x, float _y)
    {
        math = new Mathematic();
        
        zero_x = _x; 
        zero_y = _y;
        
        rest_x = _x; 
        rest_y = _y;
        
        x = zero_x;
        y = zero_y;

        tx = 0; 
        ty = 0;
        
        paint = new Paint();
        paint.setDither(true); 
        paint.setAntiAlias(true); 
        paint.setColor(Color.WHITE); 
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1); 
    }
    
    public void Destroy()
    {
        img.recycle();
        img = null;
        
        math = null;
        paint = null;
    }
    
    public boolean inside(float _x, float _y)
    {
        // The hit box is the image rectangle at the current, possibly swinging, position.
        return math.inRect((int)x, (int)y, (int)x + img.getWidth(), (int)y + img.getHeight(), _x, _y);
    }
    
    public void setImg(Bitmap _img)
    {
        // The new image is used at its own size rather than scaled as in the constructors.
        img = Bitmap.createBitmap(_img);
    }
    
    public void Move(float dx, float dy)
    {
        x += dx; 
        y += dy; 
        rest_x += dx; 
        rest_y += dy; 
    }
    
    public float getX()
    {
        return x;
    }
    
    public float getZeroX()
    {
        return zero_x;
    }
    
    public float getY()
    {
        return y;
    }
    
    public void setX(float _x)
    {
        x = _x;
        rest_x = _x;
    }
    
    public void setY(float _y)
    {
        y = _y;
        rest_y = _y;
    }
    
    /**
     * The phase is the exponent rate, so negative values damp the swing and positive ones grow it.
     * t is the step count after which the counter resets.
     */
    public void setAmplitudeX(float _aX, float sAX, int t, float _pX)
    {
        ampX = _aX;
        curAmpX = ampX; 
        stepAmpX = sAX; 
        timeX = t; 
        phaseX = _pX;
    }
    
    public void setAmplitudeY(float _aY, float sAY, int t, float _pY)
    {
        ampY = _aY;
        curAmpY = ampY; 
        stepAmpY = sAY; 
        timeY = t; 
        phaseY = _pY;
    }
    
    public boolean vibrateY()
    {
        boolean result = false;
        // ty is an int, so fractional steps are truncated: a step of 0.5 never advances it, and y
        // stays at rest_y.
        ty = (int) (ty + stepAmpY);
        if (ty < timeY) 
        {
             // With ampY 20, phaseY -0.01 and ty 90, the amplitude is 20 * exp(-0.9), about 8.1,
             // so y becomes rest_y + 8.1.
             curAmpY = (float)(ampY*Math.exp(phaseY*ty));
             y = (float)(rest_y + curAmpY * Math.sin((Math.PI*ty)/180.0));
             result = true;
        }
        else ty = 0;
        return result;
    }
    
    public boolean vibrateX()
    {
        boolean result = false;
        tx = (int) (tx + stepAmpX);
        if (tx < timeX) 
        {
             curAmpX = (float)(ampX*Math.exp(phaseX*tx));
             // Uses cosine, so near tx 0 the toy sits almost a full curAmpX to the right of rest_x
             // rather than at rest.
             x = (float)(rest_x + curAmpX * Math.cos((Math.PI*tx)/180.0));
             result = true;
        }
        else tx = 0;
        return result;
    }
    
    public void Rotate(Canvas c, double angle, boolean pic)
    {
        c.save();
        // The pivot is the toy's horizontal centre at the canvas top, the same point where Draw's
        // line starts when pic is true.
        c.rotate((float) angle, x + img.getWidth()/2, 0);
        Draw(c, pic);
        c.restore();
    }
    
    public void Draw(Canvas c, boolean pic) 
    {
        // The line runs from y 0 down to the image's top edge at its horizontal centre.
        if (pic) c.drawLine(x+img.getWidth()/2, 0, x+img.getWidth()/2, y, paint);
        c.drawBitmap(img, x, y, null);
    }
}
