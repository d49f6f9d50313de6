/*
 * Moves a scaled plane bitmap across the screen by direction: straight east, straight west, or
 * along an angle whose sine and cosine setAngle caches. When the plane leaves the screen it
 * returns to startX at a random height, which is lower for portrait screens. Screen size and
 * startX must be set before moving; the constructors do this in order.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.utilities.Graphics;
import com.landalin.utilities.Mathematic;

public class Plane {
	Bitmap img;
	float X, Y, speed, angle, startX, startY;
	int width, height, direction;
	Mathematic math;
	double sinus, cosinus;
	public static final int ANGLE = 2;
	public static final int EAST = 1;
	public static final int WEST = -1;
	
	public Plane()
	{
	}
	
	public Plane(Bitmap pic, int scr_width, int scr_height)
	{
		setScreenSize(scr_width, scr_height);
		init(pic, scr_width, scr_height);
	}
	
	public Plane(Bitmap pic, int scr_width, int scr_height, int moveDirection)
	{
		setScreenSize(scr_width, scr_height);
		init(pic, scr_width, scr_height);
		direction = moveDirection;
	}
	
	public Plane(Bitmap pic, float left, float top, int scr_width, int scr_height, int moveDirection)
	{
		setScreenSize(scr_width, scr_height);
		init(pic, scr_width, scr_height);
		direction = moveDirection;
		setXY(left, top);
	}
	
	public Plane(Bitmap pic, float left, float top, float plSpeed, int scr_width, int scr_height, int moveDirection)
	{
		// The screen size is stored before init, although init sizes the bitmap from its own
		// arguments.
		setScreenSize(scr_width, scr_height);
		speed = plSpeed;
		init(pic, scr_width, scr_height);
		direction = moveDirection;
		setXY(left, top);
		setStartPoint(left, top);
	}
	
	public void Destroy()
	{
		// After this img is null, so Draw, inScreen and the move methods that read img must not be
		// called.
		img.recycle();
		img = null;
	}
	
	public void init(Bitmap pic, int scr_width, int scr_height)
	{
		math = new Mathematic();
		// Landscape screens use a sixth of the width and portrait screens a third: 1920 wide by
		// 1080 high gives 320.
		int planeLength = scr_width > scr_height ? scr_width/6 : scr_width/3;
		img = Graphics.widthScaledBitmap(pic, planeLength);
	}
	
	public void setScreenSize(int scr_width, int scr_height)
	{
		width = scr_width;
		height = scr_height;
	}
	
	public void setDirection(int moveDir)
	{
		direction = moveDir;
	}
	
	public void setSpeed(float planeSpeed)
	{
		speed = planeSpeed;
	}
	
	public void setXY(float left, float top)
	{
		X = left;
		Y = top;
	}
	
	public void setStartPoint(float startX, float startY)
	{
		this.startX = startX;
		this.startY = startY;
	}
	
	/**
	 * On leaving the screen, the plane returns to startX with a y from math.rndRange(10, height/4)
	 * in landscape or math.rndRange(50, height/2) in portrait, and that y becomes the new startY.
	 */
	public void updateStartPoint()
	{
		if (!inScreen())
		{
			int new_y = math.rndRange(50, height/2);
			boolean newWidthHeight = width > height;
			if (newWidthHeight)
				new_y = math.rndRange(10, height/4);
			X = startX;
			Y = new_y;
			startY = Y;
		}
	}
	
	public void setAngle(float planeAngle)
	{
		angle = planeAngle;
		// Sine and cosine are cached once here, so moveAngle does no trigonometry per frame.
		sinus = Math.sin(Math.toRadians(planeAngle));
		cosinus = Math.cos(Math.toRadians(planeAngle));
	}
	
	public boolean inScreen()
	{	return (X > -(img.getWidth())) && (X < width+img.getWidth()) && (Y > -(img.getHeight())) && (Y < height+img.getHeight());
	}
	
	public void moveAngle()
	{
		// Each step is rounded to whole pixels; speed 10 at 45 degrees moves 7 in x and 7 in y.
		X+= Math.round(speed*cosinus);
		Y+= Math.round(speed*sinus);
		
		updateStartPoint();
	}
	
	public void Move(float dX, float dY)
	{
		X+=dX;
		Y+=dY;
		updateStartPoint();
	}
	
	public void Move()
	{
		// Any other direction value leaves the plane still.
		switch (direction)
		{
		case EAST : moveRight(); break;
		case WEST : moveLeft(); break;
		case ANGLE : moveAngle();
		}
	}
	
	public void moveLeft()
	{
		X-=speed;
		// Besides the new height, a respawn picks a new speed from math.rndRange(12, 24).
		if (X < -img.getWidth())
		{
			X = startX;
			int new_y = math.rndRange(50, height/2);
			boolean newWidthHeight = width > height;
			if (newWidthHeight)
				new_y = math.rndRange(10, height/4);
			Y = new_y;
			speed = math.rndRange(12, 24);
		}
	}
	
	public void moveRight()
	{
		X+=speed;
		// The plane may travel to three screen widths before resetting, so each eastward pass
		// lasts longer than a westward one.
		if (X > width*3)
		{
			X = startX;
			int new_y = math.rndRange(50, height/2);
			boolean newWidthHeight = width > height;
			if (newWidthHeight)
				new_y = math.rndRange(10, height/4);
			Y = new_y;
			speed = math.rndRange(12, 24);
		}
	}
	
	public void moveUp()
	{
		Y-=speed;
		updateStartPoint();
	}
	
	public void moveDown()
	{
		Y+=speed;
		updateStartPoint();
	}
	
	public void Draw(Canvas c)
	{
		c.drawBitmap(img, X, Y, null);
	}
}
