/*
 * Represents one particle, either a filled, optionally blurred circle (when img is null) or a
 * scaled bitmap. Movement moves it by intDirect: straight along an axis, around the screen center,
 * or outward at a fixed angle, and respawns it when it passes the relevant edge. In circle mode
 * X/Y is the top-left of the bounds and cx/cy the center; in bitmap mode cx/cy is derived from
 * X/Y. setScrDims or the nine-argument constructor must supply the screen size before Movement is
 * used.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.landalin.utilities.Mathematic;

import java.util.Random;

public class Particle {
	//initialization block
	float alphaSpeed;
	public static final int MOVE_UP = 1;
	public static final int MOVE_DOWN = 2;
	public static final int MOVE_LEFT = 3;
	public static final int MOVE_RIGHT = 4;
	public static final int MOVE_CIRCLE = 5;
	public static final int MOVE_FROM_CENTER = 6;
	public float X, Y, speed, boost;
	public int size, intDirect;
	int alpha, maxAlpha, radius;
	public boolean falling;
	Paint paint;
	protected float cx, cy, movingCX, movingCY;
	float angle;
	int scrWidth, scrHeight;
	Bitmap img, shadImg;
	Random rnd; 
	public String strDirect;
	Mathematic math = new Mathematic();
	
	public Particle(float left, float top, int sizeOnScreen, float linSpeed, int color, int opacity, int blurRadius)
	{
		//circle
		img = null;
		cx = left;
		cy = top;
		// Left/top is the center here: left 100 with size 20 puts X at 90.
		X = left-(sizeOnScreen/2);
		Y = top-(sizeOnScreen/2);
		size = sizeOnScreen;
		radius = size/2;
		speed = linSpeed;
		maxAlpha = opacity;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setColor (color);
		paint.setAlpha(opacity);             
		if(blurRadius != 0)
			paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));             
		angle = 0;
	}
	
	public Particle(float left, float top, int sizeOnScreen, float linSpeed, int color, int opacity, int blurRadius, int screenWidth, int screenHeight)
	{
		//circle
		img = null;
		cx = left;
		cy = top;
		X = left-(sizeOnScreen/2);
		Y = top-(sizeOnScreen/2);
		size = sizeOnScreen;
		radius = size/2;
		speed = linSpeed;
		maxAlpha = opacity;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setColor (color);
		paint.setAlpha(opacity);             
		if(blurRadius != 0)
			paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
		scrWidth = screenWidth;
		scrHeight = screenHeight;
		angle = 0;
	}
	
	//bitmaps
	public Particle(Bitmap pic, float left, float top, int sizeOnScreen, float linSpeed)
	{
		alpha = 255;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setAlpha(alpha);
		
		img = Bitmap.createScaledBitmap(pic, sizeOnScreen, sizeOnScreen, true);
		X = left;
		Y = top;
		cx = left+img.getWidth()/2;
		cy = top+img.getHeight()/2;
		speed = linSpeed;
	}	
	
	/**
	 * Alpha starts at 0 and no position is set, so the bitmap stays hidden until setAlpha and
	 * setXY are called.
	 */
	public Particle(Bitmap pic, int size, float linSpeed)
	{
		alpha = 0;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setAlpha(alpha);             
		
		img = Bitmap.createScaledBitmap(pic, size, size, true);
		speed = linSpeed;
	}	

	public void setAlphaSpeed(float alphSpeed)
	{
		alphaSpeed = alphSpeed;
	}
	
	/**
	 * alpha is an int, so each step truncates: 10 minus 2.5 becomes 7. It returns true only on the
	 * call that would go below 0, and clamps to 0; reaching exactly 0 still returns false.
	 */
	public boolean alphaDown()
	{
		boolean fullDecrease = false;
		alpha-= alphaSpeed;
		if (alpha < 0)
		{
			fullDecrease = true;
			alpha = 0;
		}
		paint.setAlpha(alpha);
		return fullDecrease;
	}
	
	public void setScrDims(int scr_width, int scr_height)
	{
		scrWidth = scr_width;
		scrHeight = scr_height;
	}
	
	/**
	 * MoveCircle and MoveFromCenter pass angle straight to sin/cos, which take radians.
	 */
	public void setMovAngle(float an)
	{
		//необходимо обратное преобразование, т.к. в процедурах поворота
		// используется эта переменная
		angle = (float) Math.toRadians(an);
	}
	public void setMovCenter(float cX, float cY)
	{
		movingCX = cX;
		movingCY = cY;
	}
	public void setAlpha(int da)
	{
		alpha = da;
		paint.setAlpha(alpha);
	}
	
	/**
	 * The meaning of left/top depends on the mode: the center for circles and the top-left corner
	 * for bitmaps.
	 */
	public void setXY(float left, float top)
	{
		if (img == null)
		{
			cx = left;
			cy = top;
			X = left-(size/2);
			Y = top-(size/2);
		}
		else
		{
			X = left;
			Y = top;
			cx = left+img.getWidth()/2;
			cy = top+img.getHeight()/2;
		}
	}
	
	public void setMovement(String movement)
	{
		strDirect = movement;
	}
	
	public void setMovement(int movement)
	{
		intDirect = movement;
	}
	
	public void Move(float dX, float dY)
	{
		X+=dX;
		Y+=dY;
		cx+=dX;
		cy+=dY;
	}

	public void MoveUp()
	{
		Move(0, -speed);
	}
	
	public void MoveDown()
	{
		Move(0, speed);
	}
	
	public void MoveLeft()
	{
		Move(-speed, 0);
	}
	
	public void MoveRight()
	{
		Move(speed, 0);
	}
	
	/**
	 * The radius is the current distance to the center, so the orbit keeps the particle's starting
	 * distance. angle grows by speed each call, and the particle moves by the difference to its
	 * new point.
	 */
	public void MoveCircle(float center_x, float center_y)
	{
		float difX = center_x - cx;
		float difY = center_y - cy;
		double R = Math.sqrt(difX*difX + difY*difY);
		float newCx =(float) (center_x + R*Math.cos(angle));
		float newCy =(float) (center_y - R*Math.sin(angle));
		angle+= speed;
		if (angle > 360)
			angle = 0;
		Move(newCx - cx, newCy - cy);
	}
	
	/**
	 * This reads img, so it applies only to bitmap particles; the sin/cos pairing matches
	 * Object.MoveAngle.
	 */
	public void MoveFromCenter()
	{
		X+=(speed * Math.sin(angle));
		Y+=(speed * Math.cos(angle));
		cx = X + img.getWidth()/2;
		cy = Y + img.getHeight()/2;
	}
	
	public void Movement()
	{
		// A random target is drawn on every call, but it is used only when a respawn condition
		// holds.
		int new_x = math.rndRange(0, scrWidth);
		int new_y = math.rndRange(0, scrHeight);
		switch (intDirect)
		{
			case MOVE_UP:	MoveUp();
							//return to start
							if (Y < -size)
								setXY(new_x, new_y);
							break;
			case MOVE_DOWN:	MoveDown();
							//return to start
							if (Y > scrHeight)
								setXY(new_x, new_y);
							break;
			case MOVE_LEFT:	MoveLeft();
							// return to start
							if (X < -size)
								setXY(new_x, new_y);
							break;
			case MOVE_RIGHT:MoveRight();
							// return to start
							if (X > scrWidth)
								setXY(new_x, new_y);
							break;
			case MOVE_CIRCLE:MoveCircle(scrWidth/2, scrHeight/2);
							// angle is 0 only right after the reset in MoveCircle, so each
							// completed wrap respawns the particle.
							if (angle == 0)
								setXY(new_x, new_y);
							break;
			case MOVE_FROM_CENTER:MoveFromCenter();
							if (!inScreen())	
							{
								// It returns to the point given to setMovCenter, which is taken as
								// a top-left corner in bitmap mode.
								setXY(movingCX, movingCY);
							}		
		}
	}
	
	/**
	 * The margins are generous: a full screen width or height beyond the left and top, and two
	 * image sizes beyond the right and bottom.
	 */
	public boolean inScreen()
	{
		return ( ( X > (scrWidth*-1) ) &&
				 ( X < scrWidth + img.getWidth()*2 ) &&				
				 ( Y > (scrHeight*-1) ) &&
				 ( Y < scrHeight + img.getHeight()*2 ) );
	}
	
	public void Draw(Canvas c)
	{
		//drawing circle or image
		if (img == null)
			c.drawCircle(cx, cy, radius, paint);
		else
		{
			// Bitmaps at alpha 0 are skipped entirely rather than drawn invisibly.
			if (alpha > 0)
				c.drawBitmap(img, X, Y, paint);
		}
	}
}
