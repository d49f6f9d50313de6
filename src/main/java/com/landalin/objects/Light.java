/*
 * A particle that blinks: each run of switchTime Draw calls flips it between on and off, and it is
 * drawn only while on.
 */
package com.landalin.objects;

import android.graphics.Canvas;

public class Light extends Particle 
{			
	boolean isOn;
	long times;
	long switchTime;	
	
	public Light(float center_x, float center_y, int size, float speed,int color, int maxAlpha, int blurSize,boolean ison, long switchTime)
	{
		super(center_x, center_y, size, speed, color, maxAlpha, blurSize);
		this.isOn = ison;
		times = 0;	
		this.switchTime = switchTime;
	}
	
	public void On()
	{
		isOn = true;
	}
	
	public void Off()
	{
		isOn = false;
	}
	
	public void shift()
	{
		isOn = !isOn;
	}			
	
	@Override
	public void Draw(Canvas c)
	{			
		times++;
		if (times>=switchTime)
		{
			times = 0;
			shift();
		}
		
		// Draws a circle from cx, cy and radius when there is no image; otherwise it draws the
		// bitmap at X, Y.
		if (isOn)
		{						
			if (img==null)
			{				
				c.drawCircle(cx, cy, radius, paint);								
			}else
			{
				c.drawBitmap(img, X, Y, null);
			}
		}
	}

}
