/*
 * Moves a rotated meteor bitmap along a fixed angle. Once it has gone far enough off-screen, it
 * restarts above and to the right of the screen.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.utilities.Mathematic;

public class Meteor 
{
	int width;
	int height;
	Bitmap mImg;
	public int X;
	public int Y;
	int cX;
	int cY;	
	int degrees;
	int speed;
	Mathematic math = new Mathematic();	
	double sinAngle;
	double cosAngle;
		
	public Meteor(Bitmap bmp, int screenWidth, int screenHeight, float relScale, int degrees, int speed)
	{				
		// Keeps the aspect ratio: a 200x100 bitmap has scale 0.5, so with a 1280 px screen and
		// relScale 0.1 it becomes 256x128.
		float scale = (float) bmp.getHeight()/bmp.getWidth(); 
		int mHeight = (int) (screenHeight * relScale);
		int mWidth = (int) (mHeight/scale);		
		
		mImg = Bitmap.createScaledBitmap(bmp, mWidth, mHeight, true);						
		
		width = screenWidth;
		height = screenHeight;					
		
		// Starts between one and two screen widths to the right, half a screen above the top.
		X = math.rndRange(screenWidth, screenWidth*2);
		Y = -height/2;
		cX = X + mWidth/2;
		cY = Y + mHeight/2;		
		this.degrees = degrees;
		this.speed = speed;	
		
		sinAngle = Math.sin(Math.toRadians(degrees));
		cosAngle = Math.cos(Math.toRadians(degrees));
	}
	
	
	public void Move(float dx, float dy)
	{
		X += dx;
		Y += dy;
		cX = X + mImg.getWidth()/2;
		cY = Y + mImg.getHeight()/2;
	}
	
	public void MoveAngle()
	{
		X = (int) (X - speed*sinAngle);
		Y = (int) (Y + speed*cosAngle);
		cX = X + mImg.getWidth()/2;
		cY = Y + mImg.getHeight()/2;
		
		// The meteor restarts only when X < -width and Y > 3·height both hold. The int casts above
		// drop the fraction of each step.
		if (X<-width)
		{	
			if (Y>height*3)
			{
				X = math.rndRange(width, width*2);
				Y = -height/2;
			}			
		}
	}	
			
	public void Draw(Canvas c)
	{						
		c.save();
		c.rotate(degrees, cX, cY);				
		c.drawBitmap(mImg, X, Y, null);				
		c.restore();
	}			
		
}
