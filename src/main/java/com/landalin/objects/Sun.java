/*
 * Square sun bitmap placed by its top-left corner. The constructor, setXY and Move keep the centre
 * cX, cY in step with that corner, so Rotate can spin the drawing about the centre by direction
 * times angle between canvas save and restore.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Sun 
{
    Bitmap img;
  
    float X, Y;
  
    float cX, cY;
    
  
  public Sun(Bitmap _img, int _x, int _y, int size)
	{ 
		img = Bitmap.createScaledBitmap(_img, size, size, true);
		
		X = _x; 
		Y = _y; 
    
		cX = _x + img.getWidth()/2; 
		cY = _y + img.getHeight()/2;
	}
  
  public Bitmap getImg() { return img; }
  
  public void Destroy()
  {
    // Recycles the bitmap but keeps the reference, so the sun must not be drawn afterwards.
    img.recycle();
  }
  
  public void setXY(int _x, int _y)
	{ 
	  X = _x; 
	  Y = _y; 
    
	  cX = _x + img.getWidth()/2; 
	  cY = _y + img.getHeight()/2;
	}
  
	public void Rotate(Canvas c, float angle, int direction)
	{
		c.save();
		c.rotate(direction * angle, cX, cY);
		Draw(c);
		c.restore();
	}
	
	public void Move(float dx, float dy)
	{
		X += dx;
		cX += dx;
		Y += dy;
		cY += dy;
	}

	public void Draw(Canvas c) 
	{
		c.drawBitmap(img, X, Y, null);
    }
}
