/*
 * Moves and draws a group of bitmap objects together. ShiftX scrolls the whole group sideways by
 * offsetSpeed per call until the accumulated offsetX reaches offsetMax, and can optionally wrap
 * objects around the screen edges.
 */
package com.landalin.collections;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.objects.Object;

import java.util.ArrayList;
import java.util.List;

public class Objects {
	
	List<Object> objects;
	
	public float offsetX;
	public float offsetY;
	
	public float offsetSpeed;
	public float offsetMax;
	
	int scrWidth;
	int scrHeight;
	
	public Objects(int w, int h, float offSpeed, float offMax)
	{
		scrWidth = w;
		scrHeight = h;
		offsetSpeed = offSpeed;
		offsetMax = offMax;
		offsetX = 0;
		offsetY = 0;
		
		if(objects==null)
		{
			objects = new ArrayList<Object>();
		}
	}

	public void Add(Bitmap bmp, float x, float y, int size)
	{
		objects.add(new Object(bmp, x, y, size));
	}
	
	public Object Get(int pos)
	{
		return objects.get(pos);
	}
	
	/**
	 * Sets both the full and current amplitudes, so every object restarts its swing at full size.
	 */
	public void setAmplitude(float amp_x, float amp_y, float step, float ph)
	{		
		for(Object obj: objects)
		{		
			obj.ampX = amp_x;
			obj.ampY = amp_y;
			obj.curAmpX = obj.ampX;
			obj.curAmpY = obj.ampY;
			obj.stepAmp = step;
		}
	}
	
	public void Move(float dx, float dy, double angl, float roll)
	{
		for(Object obj: objects)
			obj.Move(dx, dy, angl, roll);

	}
	
	/**
	 * Example: offsetSpeed 5, offsetMax 20: four calls return true (offsetX 0, 5, 10, 15 are below
	 * 20), and later calls return false without moving anything. direct sets the sign of the step.
	 */
	public boolean ShiftX(int direct, boolean loop)
	{
		if(offsetX<offsetMax)
		{	
			for(Object obj:objects)
			{
				if(loop)
				{
					// The wrap test runs before the move: an object past the right edge jumps to
					// one bitmap width left of the screen, and one fully off the left edge jumps
					// to scrWidth.
					if(obj.X>scrWidth)
						obj.setX(-obj.img.getWidth());
					else
						if(obj.X<-obj.img.getWidth())
							obj.setX(scrWidth);
								
				}
			
				obj.Move(direct*offsetSpeed,0,0,0);
			}
			offsetX+=offsetSpeed;
			return true;
		}
		return false;
	}
	
	public void Draw(Canvas c)
	{
		for(Object obj: objects)
			c.drawBitmap(obj.img, obj.X, obj.Y, obj.paint);
	}
	
	public void vibroDraw(Canvas c, int time)
	{
		for(Object obj: objects)
		{
			// Draws at the current position first, then updates the vibration offset, so the
			// change appears on the next frame.
			c.drawBitmap(obj.img, obj.X, obj.Y, obj.paint);			
			obj.vibrateXY(time);
		}
	}

}
