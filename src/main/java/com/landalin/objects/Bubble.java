/*
 * Moves a square sprite upward, either at a constant speed or with a speed that grows each step. X
 * and Y are the top-left corner and cx, cy the center; setXY and Move keep both in step.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Bubble 
{
	public float X;
	public float Y;
	private float cx;
	private float cy;
	public float speed;
	public float speed0;
	public float boost;
	public int size;
	Random rnd;
	Bitmap img;
	Bitmap shadImg;
		
	public Bubble(Bitmap img, float X, float Y, int size, float speed)
	{		
		this.img = Bitmap.createScaledBitmap(img, size , size, true);		
		this.X = X;
		this.Y = Y;
		this.cx = this.img.getWidth()/2 + X;
		this.cy = this.img.getHeight()/2 + Y;		
		this.speed = speed;		
	}
	
	public Bubble(Bitmap img, float X, float Y, int size, float speed0, float boost)
	{		
		this.img = Bitmap.createScaledBitmap(img, size , size, true);		
		this.X = X;
		this.Y = Y;
		this.cx = this.img.getWidth()/2 + X;
		this.cy = this.img.getHeight()/2 + Y;		
		this.speed0 = speed0;
		this.boost = boost;
		speed = 0;
	}
	
	/**
	 * Leaves X and Y at 0 until setXY places the bubble.
	 */
	public Bubble(Bitmap img, int size, float speed)
	{		
		this.img = Bitmap.createScaledBitmap(img, size , size, true);		
		this.speed = speed;				
	}
	
	public void Destroy()
	{		
		img.recycle();
		img = null;
		rnd = null;
	}
	
	public void setXY(float X, float Y)
	{		
		this.X = X;
		this.Y = Y;		
		this.cx = this.img.getWidth()/2 + X;
		this.cy = this.img.getHeight()/2 + Y;		
	}
	
	public void Move(float dx, float dy)
	{
		X += dx;
		Y += dy;
		cx += dx;
		cy += dy;		
	}	

	/**
	 * With d·angl at 0 the bubble moves straight up; positive values lean it left because the sine
	 * term is subtracted from X.
	 */
	public void MoveAngle(double angl, float d)
	{
		X = (float) (X - speed*Math.sin(d*angl));
		Y = (float) (Y - speed*Math.cos(d*angl));		
		cx = X + this.img.getWidth()/2;
		cy = Y + this.img.getHeight()/2;
	}		
	
	public void MoveUp()
	{		
		Move(0, -this.speed);
	}	
	
	/**
	 * speed grows by speed0 + boost on each call, and the step is (speed² - speed0²)/(2·boost).
	 * With speed0 = 2 and boost = 1 from the boost constructor, the first call gives speed 3 and a
	 * step of 2.5, and the second gives speed 6 and a step of 16. A boost of 0 divides by zero.
	 */
	public void MoveUpBoost()
	{
		speed += speed0+boost;		
		Move(0 , -(speed*speed - speed0*speed0)/(2*boost));		
	}
	
	public void MoveAngleBoost(double angl,float d)
	{
		speed += speed0+boost;
		X = (float) (X - ((speed*speed - speed0*speed0)/(2*boost))*Math.sin(d*angl));
		Y = (float) (Y - ((speed*speed - speed0*speed0)/(2*boost))*Math.cos(d*angl));		
	}
	
	public void Draw(Canvas c)
	{		
		c.drawBitmap(img, X, Y , null);		
	}		
	
}
