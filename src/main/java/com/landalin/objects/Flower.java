/*
 * Draws a square bitmap at X, Y with its own alpha, and can scale it or rotate it about its
 * center. Each transforming draw wraps its canvas change in save and restore, so the change does
 * not reach later drawing. Rotate adds speed to angle on each call, while ScaleRotate uses the
 * angle passed in.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Flower 
{
	public int direction;
	public float speed;	
	public float scale;
	public float angle;	
	float X;
	float Y;
	int alpha;
	float alphaStep;
	int size;
	float center_x;
	float center_y;
	public Bitmap flower;
	Paint paint;	
							
	public Flower(Bitmap flow, float X, float Y, int size, float speed, int direction)
	{		
		this.size = size;
		this.flower = Bitmap.createScaledBitmap(flow, size , size, true);
		this.speed = speed;
		angle = 0;
		this.direction = direction;			 
		
		// size/2 is integer division, so an odd size puts the center half a pixel left of and
		// above the true middle.
		center_x = size/2 + X;
		center_y = size/2 + Y;
		
		this.X = X;
		this.Y = Y;				
		alpha = 255;
		// The cast drops the fraction, so alphaStep holds only whole numbers even though the field
		// is a float.
		alphaStep = (int) (speed/0.05f);
		
		paint = new Paint();
		paint.setAlpha(alpha);
	}					
	
	public PointF getCenter()
	{
		return new PointF(center_x,center_y);
	}
	
	public void Destroy()
	{
		paint = null;
		if (flower!=null)
		{
			flower.recycle();
			flower = null;
		}
	}
	
	public Bitmap getImg()
	{
		return flower;
	}
	
	public void setAlpha(int value)
	{
		alpha = value;		
		paint.setAlpha( value );
	}
	
	public void setXY(float x, float y)
	{
		this.X = x;
		this.Y = y;				
		this.center_x = flower.getWidth()/2 + x;
		this.center_y = flower.getHeight()/2 + y;
	}
	
	public void Move(float dx, float dy)
	{		
		X += dx;
		Y += dy;
			
		center_x += dx;
		center_y += dy;					
	}				
			
	public void Draw(Canvas c)
	{				
		c.drawBitmap(flower, X, Y, paint);						
	}		
	
	public void ScaleRotate(Canvas c, float scale, float angle)
	{		
		c.save();
		c.scale(scale, scale, center_x, center_y);
		c.rotate(direction*angle, center_x, center_y);
		Draw(c);	
		
		c.restore();
	}
	
	/**
	 * Each call turns one step further: with speed 2, the fifth call draws at 10 degrees times
	 * direction.
	 */
	public void Rotate(Canvas c)
	{				
		c.save();		
		angle += speed;
		c.rotate(direction*angle, center_x, center_y);
		Draw(c);	
		
		c.restore();
	}
	
	public void Scale(Canvas c, float scale)
	{		
		c.save();
		c.scale(scale, scale, center_x, center_y);
		Draw(c);
		c.restore();
	}

}
