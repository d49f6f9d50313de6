/*
 * Holds up to three screen layers (back, fore and pre-fore bitmaps), each scaled to the screen.
 * The setters scale a bitmap and write top (pTop for pre-fore) plus left and right. Every layer
 * shares left and right, so the last setter called decides the horizontal position of all of them.
 * ShiftX pans that shared position within the screen width through Move, and each draw method
 * skips a null layer, including after Destroy.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Background 
{
	      /**
	       * Screen size from the last screen-based setter; ShiftX uses width as the right-hand
	       * limit.
	       */
	      int width;
	      int height;
	/**
	 * left and right are shared by all three layers: each setter overwrites them, and Move shifts
	 * both.
	 */
	public int left;
	public int top;	
	public int right;
	/**
	 * Vertical position used only by the pre-fore layer, so that layer can sit at a different
	 * height from back and fore.
	 */
	public int pTop;
	      float offsetX;
	      float offsetSpeed;
	      float offsetMax;
	      Bitmap backImg;
	      Bitmap foreImg;
	      Bitmap preForeImg;
	      boolean land;	
	
	public Background(Bitmap backImg, int scrWidth,int scrHeight)
	{				
		if (backImg!=null)
		{
			setBackImg(backImg, scrWidth, scrHeight);		
		}			
	}
	
	public Background(Bitmap bmp, float x, float y)
	{			
		if (bmp!=null)
		{			
			setBackImg(bmp, x, y);
		}			
	}
	
	/**
	 * Recycles each bitmap and sets it to null; the draw methods check for null, so drawing
	 * afterwards draws nothing.
	 */
	public void Destroy()
	{	
		if (backImg!=null)
		{
			backImg.recycle();
			backImg = null;
		}
		if (foreImg!=null)
		{
			foreImg.recycle();
			foreImg = null;
		}
		if (preForeImg!=null)
		{
			preForeImg.recycle();
			preForeImg = null;
		}
	}		
	
	public void setOffsetInfo(float offsetSpeed, float offsetMax)
	{		
		this.offsetSpeed = offsetSpeed;
		this.offsetMax = offsetMax;
	}
	
	public void setBackImg(Bitmap backImg, int scrWidth,int scrHeight)
	{	
		width = scrWidth;
		height = scrHeight;		
		
		// Landscape fills the screen exactly. Portrait scales the image to height wide and width
		// tall, then aligns it to the bottom and centers it. On 720x1280 the image is 1280x720,
		// top = 560, left = 360 - 640 = -280 and right = 1000, which leaves overflow for ShiftX to
		// pan.
		if (width>height)
		{					
			this.backImg = Bitmap.createScaledBitmap(backImg, width, height, true);
			this.top = 0;
			this.left = 0;
			this.right = width;
		}else
		{
			this.backImg = Bitmap.createScaledBitmap(backImg, height, width, true);
			this.top = height-this.backImg.getHeight();
			left = width/2 - this.backImg.getWidth()/2;
			right = left + this.backImg.getWidth();
		}		
	}

	public void setBackImg(Bitmap backImg, float offsetY, int scrWidth,int scrHeight)
	{	
		width = scrWidth;
		height = scrHeight;				
		
		if (width>height)
		{
			this.backImg = Bitmap.createScaledBitmap(backImg, width, height, true);
			this.top = 0;
			this.left = 0;
			this.right = width;			
		}else
		{
			// In portrait this overload makes a square the size of the screen height and puts its
			// top at the given offset instead of aligning it to the bottom.
			this.backImg = Bitmap.createScaledBitmap(backImg, height, height, true);
			this.top = (int) offsetY;
			this.left = width/2 - this.backImg.getWidth()/2;
			this.right = left + this.backImg.getWidth();	
		}		
	}

	public void setForeImg(Bitmap foreImg, int scrWidth,int scrHeight)
	{			
		width = scrWidth;
		height = scrHeight;		
		// A null bitmap changes only width and height; the layer and its positions keep their old
		// values.
		if (foreImg!=null)
		{		
			if (width>height)
			{
				this.foreImg = Bitmap.createScaledBitmap(foreImg, width, height, true);
				this.top = 0;
				this.left = 0;
				this.right = width;
			}else
			{
				this.foreImg = Bitmap.createScaledBitmap(foreImg, height, width, true);
				this.top = height-this.foreImg.getHeight();			
				this.left = width/2 - this.foreImg.getWidth()/2;
				this.right = left + this.foreImg.getWidth();
			}			
		}
	}
	
	/**
	 * True only while a pre-fore bitmap is set.
	 */
	public boolean isPreForePlan()
	{
		boolean preFore = false;
		if (preForeImg != null)
		{
			preFore = true;
		}
		return preFore;
	}
	public void setPreForeImg(Bitmap preForeImg, int scrWidth,int scrHeight)
	{		
		width = scrWidth;
		height = scrHeight;		
		if (preForeImg!=null)
		{		
			if (width>height)
			{
				this.preForeImg = Bitmap.createScaledBitmap(preForeImg, width, height, true);
				this.pTop = 0;
				this.left = 0;
				this.right = width;
			}else
			{
				this.preForeImg = Bitmap.createScaledBitmap(preForeImg, height, width, true);
				// Same bottom-aligned portrait placement as the back layer, but stored in pTop, so
				// top is left alone.
				this.pTop = height-this.preForeImg.getHeight();			
				this.left = width/2 - this.preForeImg.getWidth()/2;
				this.right = left + this.preForeImg.getWidth();
			}
		}
	}
	
	public void setPreForeImg(Bitmap preForeImg, int topY, int scrWidth, int scrHeight)
	{		
		width = scrWidth;
		height = scrHeight;		
		if (preForeImg!=null)
		{		
			if (width>height)
			{
				this.preForeImg = Bitmap.createScaledBitmap(preForeImg, width, height, true);
				this.pTop = 0;
				this.left = 0;
				this.right = width;
			}else
			{
				this.preForeImg = Bitmap.createScaledBitmap(preForeImg, height, width, true);
				// Uses the caller's top only in portrait; landscape puts the layer at 0.
				this.pTop = topY;			
				this.left = width/2 - this.preForeImg.getWidth()/2;
				this.right = left + this.preForeImg.getWidth();
			}
		}
	}
		
	/**
	 * Places the image at (x, y) with no screen scaling and leaves width and height untouched; the
	 * old back bitmap is recycled before it is replaced.
	 */
	public void setBackImg(Bitmap bmp, float x, float y)
	{
			left = (int) x;
			top = (int) y;
			
			if (backImg != null)
			{			
				backImg.recycle();
				System.gc();
			}					

			backImg = Bitmap.createBitmap(bmp);	
			right = left + backImg.getWidth();
		
	}
	
	public Bitmap getBackImg()
	{		
		return backImg;
	}
	
	public Bitmap getForeImg()
	{		
		return foreImg;
	}
	
	public Bitmap getPreForeImg()
	{		
		return preForeImg;
	}
	
	/**
	 * left, top and right are ints, so each addition drops the fraction of dx and dy.
	 */
	public void Move(float dx, float dy)
	{
		left += dx;
		top += dy;
		right += dx;
	}
	
	/**
	 * Pans without exposing a screen edge. A positive direct moves right only while left is
	 * negative, by at most -left; a negative direct moves left only while right exceeds width, by
	 * at most right - width. With left = -280 and offsetSpeed 10, one call gives -270; at -5 the
	 * move is 5 and stops at 0. A direct of 0 does nothing.
	 */
	public void ShiftX(int direct)
	{
		if (left <0 && direct>0)
		{
			Move(Math.min(offsetSpeed, -left),0);
		}else	
		if (right >width && direct<0)
		{
			Move(-1*Math.min(offsetSpeed, right - width),0);
		}
	}
	
	/**
	 * Same clamped panning as ShiftX(int), but using the speed passed in instead of offsetSpeed.
	 */
	public void ShiftX(int direct, float speed)
	{
		if (left <0 && direct>0)
		{
			Move(Math.min(speed, -left),0);
		}else	
		if (right >width && direct<0)
		{
			Move(-1*Math.min(speed, right - width),0);
		}
	}
	
	public void backDraw(Canvas c)
	{
		if (backImg!=null)			
			c.drawBitmap(backImg, left, top, null);			
	}	
	
	public void foreDraw(Canvas c)
	{
		if (foreImg!=null)			
			c.drawBitmap(foreImg, left, top, null);		
	}
	
	/**
	 * Drawn at the shared left but at its own pTop.
	 */
	public void preForeDraw(Canvas c)
	{
		if (preForeImg!=null)			
			c.drawBitmap(preForeImg, left, pTop, null);		
	}
}
