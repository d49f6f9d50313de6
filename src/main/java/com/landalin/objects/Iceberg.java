/*
 * Holds a light and a dark version of one scene, both scaled to the screen. Each is drawn with an
 * alpha given per call, so the two can be laid over each other.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Iceberg
{	
	public boolean land;

	Bitmap lightImg;
	Bitmap darkImg;
	int width;
	int height;
	
	Paint	lPaint;
	Paint dPaint;
	
	public Iceberg(Bitmap lImg,Bitmap dImg, int newWidth, int newHeight)
	{		
		// Portrait scales both images to height wide and width tall. On 720x1280 they become
		// 1280x720 and are drawn at x = 1280/3 = 426, y = 1280 - 720 = 560.
		if (newWidth>newHeight)
		{
			land = true;
		}else
		{
			land = false;
		}
		
		if (land)
		{					
			lightImg = Bitmap.createScaledBitmap(lImg, newWidth, newHeight, true);
			darkImg = Bitmap.createScaledBitmap(dImg, newWidth, newHeight, true);				
		}else
		{			
			lightImg = Bitmap.createScaledBitmap(lImg, newHeight, newWidth, true);
			darkImg = Bitmap.createScaledBitmap(dImg, newHeight, newWidth, true);
		}		
	
		width = newWidth;
		height = newHeight;
		
		// These starting alphas last only until the first draw, which sets each paint's alpha from
		// its argument.
		lPaint = new Paint();
		lPaint.setAlpha(0);
		
		dPaint = new Paint();
		dPaint.setAlpha(255);		
	}
	
	public void DrawLight(Canvas c,int alpha)
	{					
		lPaint.setAlpha(alpha);
		
		if (land)
		{	
			c.drawBitmap(lightImg, 0, 0, lPaint); //left,top fore img
		}else
		{	
			c.drawBitmap(lightImg, lightImg.getWidth()/3, (height-(lightImg.getHeight())), lPaint); //left,top pre fore img
		}
	}
	
	public void DrawDark(Canvas c,int alpha)
	{		
		dPaint.setAlpha(alpha);
		
		if (land)
		{			
			c.drawBitmap(darkImg, 0, 0, dPaint); //left,top fore img			
		}else
		{	
			c.drawBitmap(darkImg, darkImg.getWidth()/3, (height-(darkImg.getHeight())), dPaint); //left,top pre fore img			
		}
	}		
		
}
