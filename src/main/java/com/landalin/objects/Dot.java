package com.landalin.objects;

import android.graphics.Canvas;

import com.landalin.utilities.Mathematic;

/**
 * <p>Dotted circle shape. Grows until it reaches its maximum size, then fades out.</p>
 * <p>When alpha is 0 resets the size of the dot and assigns a new random X and Y location.</p>
 * @see Shape
 */
public	class Dot extends Shape
{ 												
	private Mathematic math;
	public double cosExplodeAngle; 
	public double sinExplodeAngle;
	public double explodeAngle;
	public float explodeSpeed;
	public float maxExplodeRadius;
	public float curExplodeRadius;
	float radius;
	private	float x0;
	private	float y0;

	/**
	 * <p>Creator with specified parameters. See {@link Shape} for more details.</p>
	 * 		
	 */
	public Dot(float x, float y, float speed, float size,int color, int maxAlpha) 
	{							
		super(x, y, speed, size, color, maxAlpha);
		radius = size/2;
		center_x = x;
		center_y = y;				
		this.x0 = x;
		this.y0 = y;
		math = new Mathematic();				
	}
		
	public void Destroy()
	{
		math = null;
	}
	
	@Override
	public void setColor(int color)
	{						
		this.color = color;
		paint.setColor(color);
	}						
	
	@Override
	public void Move(float dx, float dy)
	{			
		center_x += dx;
		center_y += dy;
	}
	
	/**
	 * When the dot passes the top edge it wraps down by exactly one screen height.
	 */
	public void MoveUp(int screenHeight)
	{	
		Move(0, -speed);
		
		if (center_y<0)
		{
			Move(0,screenHeight);		
		}
	}
	
	/**
	 * Going above the top edge returns the dot to its starting point instead of wrapping.
	 */
	public void MoveAngle(double angl, float d)
	{	
		center_x = (float) (center_x - speed*Math.sin(d*angl));
		center_y = (float) (center_y - speed*Math.cos(d*angl));		
		if (center_y<0)
		{			
			center_x = x0;
			center_y = y0;				
		}
	}		
				
	/**
	 * Alpha falls by speed each frame only once the dot has reached maxSize. At 0 it moves to a
	 * random point and grows again from size 0.
	 */
	@Override
	public void Expanse(int scrWidth, int scrHeight)
	{
		if (this.size >= maxSize)
		{
			alpha = (int) (alpha - speed);
			
			if (alpha<=0)
			{
				center_x = math.rndRange(0, scrWidth);
				center_y = math.rndRange(0, scrHeight);
				alpha = maxAlpha;
				size = 0;
			}		
		}else			
		{						
			size += speed;
		}		
		paint.setAlpha(alpha);
		radius = size/2;
	}								
	
	/**
	 * <p> Draw dot with specified parameters.
	 * @param c canvas to draw on
	 */
	@Override
	public void Draw(Canvas c)
	{				
		c.drawCircle(center_x, center_y, radius, paint);						
	}							

}
