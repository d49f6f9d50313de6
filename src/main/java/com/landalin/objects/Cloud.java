/*
 * Scrolls a semi-transparent cloud bitmap sideways and wraps it back off-screen once it has gone.
 * The constructor picks a scale from the screen area, scales the image once and gives the paint a
 * random alpha from 150 to 255. MoveLeft and MoveRight then shift X by speed on each call, can
 * fade the cloud, and move it to a random off-screen x with full alpha when it has travelled far
 * enough.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.landalin.utilities.Graphics;
import com.landalin.utilities.Mathematic;

public class Cloud 
{
	 public Bitmap mImg;
	 Paint paint;
	 public float X;
	 public float Y;
	 float scale;
	 float speed;
	 float alpha;
	 int width;
	 int height;
	 float cX;
	 float cY;	
	 Mathematic math;
	
	public Cloud(Bitmap bmpImg, float X, float Y,int screenWidth, int screenHeight, float speed)
	{	
		if (math==null)
		{
			math = new Mathematic();
		}	
		
		width = screenWidth;
		height = screenHeight;
		int area = screenWidth*screenHeight;
		setScale(area);		
		
		if (mImg == null)
		{		
			mImg = Bitmap.createScaledBitmap(bmpImg, (int) (bmpImg.getWidth()*scale), 
																							  (int) (bmpImg.getHeight()*scale), false);			
		}
		
		setXY(X, Y);		
		this.speed = speed;
		alpha = 255f;
		
		if (paint==null)
		{
			paint = new Paint();
		}
		
		alpha = math.rndRange(150, 255);
		paint.setAlpha((int) alpha);
	}
	
	public void Destroy()
	{		
		if (mImg!=null)
		{
			mImg.recycle();
		}
		
		paint = null;
		math = null;
		mImg = null;
		System.gc();
	}		
	
	public void setDimentions(int screenWidth, int screenHeight)
	{
		width = screenWidth;
		height = screenHeight;
	}
	
	public void setBrightness(float value)
	{
		Graphics graph = new Graphics();
		mImg = graph.changeBmpCB(mImg, value, 1.0f);		
	}
	
	/**
	 * Sorts the screen area into a scale bucket: 720x1280 = 921600 gives 0.9, and 480x800 = 384000
	 * gives 0.5. An area of 0 or less leaves scale at 0, so the scaled bitmap would be 0 wide.
	 */
	private void setScale(int area)
	{
		if (area>0 && area<200000)
		{
			scale = 0.4f; 
		}else
			if (area>=200000 && area<400000)
			{
				scale = 0.5f; 
			}else	
				if (area>=400000 && area<600000)
				{
					scale = 0.6f; 
				}else
					if (area>=600000 && area<800000)
					{
						scale = 0.7f; 
					}else
						if (area>=800000 && area<1500000)
						{
							scale = 0.9f; 
						}else
							if (area>=1500000)
							{
								scale = 1.3f; 
							}
	}
	
	private void setCenter()
	{
		cX = X + mImg.getWidth()/2;
		cY = Y + mImg.getHeight()/2;
	}
	
	/**
	 * Also resets alpha to 255. The paint takes this value on the next setAlpha call, which
	 * MoveLeft and MoveRight make on every step.
	 */
	private void setXY(float x, float y)
	{
		alpha = 255f;
		X = x;
		Y = y;
		setCenter();
	}
	
	public void setAlpha(int value)
	{
		if (alpha<=0)
		{
			alpha = 255;
		}
		
		alpha = value;		
		paint.setAlpha( (int) alpha );
	}
	
	public void Move(float dx, float dy)
	{
		X += dx;
		Y += dy;
		setCenter();
	}
	
	/**
	 * With imprint the cloud fades by one alpha step per call while on screen, down to 0.
	 */
	public void MoveLeft(boolean imprint)
	{
		if (imprint)
		{
			if (X<width && alpha>0)
			{ 
				alpha-=1;					
			}
		}
		
		setAlpha( (int) alpha );					
		X -= speed;		
		
		// Wraps once the cloud is past the left edge by its own width plus 50 px, for example at X
		// ≤ -350 for a 300 px image. It reappears at a random x between one and two screen widths,
		// keeping its Y.
		if (X<=-mImg.getWidth()-50)
		{
			float Y = this.Y;
			float x = math.rndRange(width, width*2);
			setXY(x, Y);
		}
	}
	
	public void MoveRight(boolean imprint)
	{
		if (imprint)
		{
			if (X>0 && alpha>0)
			{ 
				alpha-=1;					
			}
		}
		
		setAlpha( (int) alpha );					
		X += speed;		
		
		// Wraps at twice the screen width, back to a random x between one and three widths left of
		// 0.
		if (X>=width*2)
		{
			float Y = this.Y;
			float x = -1* math.rndRange(width, width*3);
			setXY(x, Y);
		}
	}
	
	public void Draw(Canvas c)
	{						
		c.drawBitmap(mImg, X, Y, paint);				
	}		
}
