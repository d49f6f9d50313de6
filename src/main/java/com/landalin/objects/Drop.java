/*
 * Moves a scaled square bitmap by a fixed speed per step. X and Y are the top-left corner and cx,
 * cy the center, kept in step by setXY and Move.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Drop 
{
	public float X;
	public float Y;
	private float cx;
	private float cy;
	public float speed;
	public float boost;
	public int size;
	Random rnd;
	Bitmap img;
	Bitmap shadImg;
	
	public Drop(Bitmap img, float X, float Y, int size, float speed)
	{		
		this.img = Bitmap.createScaledBitmap(img, size , size, true);		
		this.X = X;
		this.Y = Y;
		this.cx = this.img.getWidth()/2 + X;
		this.cy = this.img.getHeight()/2 + Y;		
		this.speed = speed;		
	}
	
	/**
	 * Leaves X and Y at 0 until setXY places the drop.
	 */
	public Drop(Bitmap img, int size, float speed)
	{		
		this.img = Bitmap.createScaledBitmap(img, size , size, true);		
		this.speed = speed;		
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
	 * Moves up the screen, toward smaller Y, by speed.
	 */
	public void MoveY()
	{		
		Move(0, -this.speed);
	}	
	
	
	public void Draw(Canvas c)
	{		
		c.drawBitmap(img, X, Y , null);
	}		
	
}
