/*
 * Abstract base for a coloured shape placed by its centre, with a dithered, anti-aliased fill
 * Paint built from the given colour and alpha. Subclasses implement Expanse, which takes a width
 * and height, and Draw.
 */
package com.landalin.objects;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Shape 
{
    
    public float center_x, center_y;
    
    float size, maxSize;
    
    public float speed;
    
    int color, alpha, maxAlpha, strokeWidth, blur;
    
    public Paint paint;
    
    /**
     * size and maxSize, and alpha and maxAlpha, start equal, so the initial values stay available
     * after subclasses change size or alpha.
     */
    public Shape(float _x, float _y, float sp, float s, int c, int a)
    {
        center_x = _x;
        center_y = _y;
        
        speed = sp;
        
        maxSize = s;
    	size = s;
    	
    	color = c;
    	alpha = a;
    	maxAlpha = alpha;
    	
    	paint = new Paint();
        paint.setDither(true); 
        paint.setAntiAlias(true); 
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color); 
        paint.setAlpha(alpha);
    }
    
    public void setXY(float _x, float _y)
    {
    	center_x = _x;
        center_y = _y;
    }
    
    public void setColor(int c)
    {
    	color = c;
        // setColor resets the paint alpha to the colour's own alpha, so the set alpha is applied
        // again.
        paint.setColor(color);
        paint.setAlpha(alpha);
    }
    
    public void Move(float dx, float dy)
    {
        center_x += dx; 
        center_y += dy; 
    }
    
    public abstract void Expanse(int width, int height);
    public abstract void Draw(Canvas canvas);
}
