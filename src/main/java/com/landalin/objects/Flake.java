package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * <p>Snowflake drawn from a scaled bitmap with its own alpha, speed and rotation direction.</p>
 * @see Flower
 */
public class Flake 
{
	public int direction;
	public float speed;	
	public float scale;
	public float angle;	
		
	float x;
	float y;
	int alpha;
	int alphaStep;
	float center_x;
	float center_y;
	private Bitmap img;
	Paint paint;	
							
	public Flake(Bitmap bmp, int x, int y, int size, float speed, int direction)
	{		
		this.img = Bitmap.createScaledBitmap(bmp, size , size, true);
		this.speed = speed;
		angle = 0;
		this.direction = direction;				 
		center_x = x;
		center_y = y;
		// x and y are the top-left corner, centred on the given point.
		this.x = center_x - (size/2);
		this.y = center_y - (size/2);				
		alpha = 255;
		// For example, a speed of 0.5 gives an alphaStep of 10.
		alphaStep = (int) (speed/0.05);
		
		paint = new Paint();
		paint.setAlpha(alpha);			
	}				
	
	public void setAlpha(int value)
	{
		alpha = value;		
		paint.setAlpha( value );
	}
	
	public void Move(float dx, float dy)
	{		
		x += dx;
		y += dy;
			
		center_x += dx;
		center_y += dy;
	}				

	public void setY(int y)
	{
		this.y = y;		
		this.center_y = y + img.getHeight()/2;		
	}	
	/**
	 * <p> Moves flake down.
	 * @param speed animation speed
	 */
	public void MoveDown(float speed)
	{				
		Move(0, speed);
	}		
	
	/**
	 * <p> Draw flake with specified parameters.
	 * @param c canvas to draw on
	 */
	public void Draw(Canvas c)
	{				
		c.drawBitmap(img, x, y, paint);						
	}		
	
	/**
	 * The scale and rotation apply only to this draw, because the canvas is restored afterwards.
	 */
	public void ScaleRotate(Canvas c, float scale, float rotationSpeed)
	{		
		c.save();
		c.scale(scale, scale, center_x, center_y);
		c.rotate(direction*rotationSpeed, center_x, center_y);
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
