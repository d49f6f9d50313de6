/*
 * Square star bitmap tracked by both its top-left corner and its centre and drawn with an
 * adjustable alpha. setXY drops it at a random centre inside a given width and height, and Move
 * shifts both positions together. ScaleRotate and Scale transform about the centre between canvas
 * save and restore, so the transform does not carry over to later drawing.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.landalin.utilities.Mathematic;

public class Star 
{
	
	Mathematic math = new Mathematic();
	
	private Bitmap image;
  
	int x, y;
  
	int center_x, center_y;
  
	public float speed, angle, scale;
	public int direction;
	public int alpha, alphaStep;
	
	Paint paint;

	public Star(Bitmap img, int x, int y, int size, float sp, int dir) 
	{
		this.image = Bitmap.createScaledBitmap(img, size, size, true);
		
		this.speed = sp;
		this.angle = 0;
		this.direction = dir;
		
		this.center_x = x; 
		this.center_y = y;
		
		this.x = center_x - size / 2; 
		this.y = center_y - size / 2;
		
		this.alpha = 255;
		// alphaStep is speed divided by 0.05, truncated to an int, which is roughly 20 per unit of
		// speed.
		this.alphaStep = (int)(speed/.05);
		
		paint = new Paint();
    	paint.setAlpha(alpha);
	}
	
	public void setXY(int w, int h)
	{
		center_x = math.rndRange(0, w); 
		center_y = math.rndRange(0, h);
		
	    // The corner is derived from the bitmap's size so that the random point becomes the
	    // centre.
	    this.x = center_x - image.getWidth() / 2; 
	    this.y = center_y - image.getHeight() / 2;
	}
	
	public void setAlpha(int _a)
	{
		alpha = _a;
		paint.setAlpha(_a);
	}

	public void Move(int dx, int dy)
	{
		x += dx;
		y += dy;
    
		center_x += dx;
		center_y += dy;
	}

	public void Draw(Canvas c) 
	{
		c.drawBitmap(image, x, y, paint);
    }
  
	public void ScaleRotate(Canvas c, float scale, float angle)
	{
		c.save();
		c.scale(scale, scale, center_x, center_y);
		// direction sets the spin sense; the angle argument is used here, not the angle field.
		c.rotate(direction * angle, center_x, center_y);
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
