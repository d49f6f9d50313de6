/*
 * Moves and draws one scaled bitmap sprite on a canvas, with optional bubble sprites that rise
 * from fixed points inside its circle. Movement chooses a straight path (MoveAngle) or a path
 * whose vertical speed swings through a precomputed cosine table (MoveDownUp). When the sprite
 * leaves the screen it respawns at a random spot, which needs setScreenSize first. Separately, the
 * vibrate methods swing X and/or Y in a damped sine around zero_x/zero_y, and ShiftX slides it
 * sideways by a bounded offset. Position, the oscillation origin and the rotation/scale pivot
 * (center_x, center_y) are kept in step by Move, setX and setY.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.landalin.utilities.Mathematic;

public class Object {
	
	private Bubble[] bubbles;
	boolean isBubbles;
	int radCircle;
	int[] bub_x, bub_y;
	public float offsetX, offsetY, ampX, ampY, curAmpX, curAmpY, stepAmp, offsetSpeed, offsetMax;
	float zero_x, zero_y;
	public float t;
	int movIndex;
	public Bitmap img;
	public Paint paint;
	int alpha, alphaStep;
	public float speed;
	float center_x, center_y;
	public float mAngle, angle, anMov, scale;
	public int movDirect;
	float[] movSpeed;
	int scrWidth, scrHeight;
	public float X, Y;
	Mathematic math = new Mathematic();
	public int direction;
	
	double movRadX, movRadY; //x,y radius for moving on circle
	double movCentrX, movCentrY;//center X, Y moving on circle
	public static final int DOWN_UP = 2;
	public static final int DOWN = 1;
	double[] sinAnMov, cosAnMov;
	
	//if picBubble is null - not initializing bubbles
	public Object(int myIndex, Bitmap pic, float left, float top, int sizeOnScreen, float linSpeed, int movingDirect, int rotDirect, Bitmap picBubble, int bubbleNum)
	{
		img = Bitmap.createScaledBitmap(pic, sizeOnScreen, sizeOnScreen, true);
		speed = linSpeed;
		angle = 0;
		// This is the starting angle, in degrees, for the cosine table built in calcMovSpeed.
		anMov = 250;
		mAngle = 0;
		movDirect = setMovement(myIndex, movingDirect);
		direction = rotDirect;
		center_x = left+img.getWidth()/2;
		center_y = top+img.getHeight()/2;
		X = left;
		Y = top;
		alpha = 255;
		alphaStep = (int) (speed/0.05);
		paint = new Paint();
		paint.setAlpha(alpha);
		//bubbles initialization
		if (picBubble != null)
		{
			// radCircle must be set before setBubbles, which keeps bubble points within it; the
			// corner-to-center distance of a 100-pixel image is sqrt(50*50+50*50), about 70.
			radCircle = getRadius();
			// Each bubble gets a size between 2 and a twentieth of the sprite side.
			setBubbles(picBubble,	bubbleNum, 2, sizeOnScreen/20, speed);
		}
		// The table depends on speed, so it is built after speed is assigned.
		calcMovSpeed();
	}
	
	/**
	 * This constructor also sets zero_x/zero_y, the origin that the vibrate methods swing around.
	 */
	public Object(Bitmap pic, float left, float top, int sizeOnScreen)
	{
		img = Bitmap.createScaledBitmap(pic, sizeOnScreen, sizeOnScreen, true);
		center_x = left+img.getWidth()/2;
		center_y = top+img.getHeight()/2;
		X = left;
		Y = top;
		zero_x = left;
		zero_y = top;
		alpha = 255;
		alphaStep = (int) (speed/0.05);
		paint = new Paint();
		paint.setAlpha(alpha);
	}
	
	public void Destroy()
	{

	}
	/**
	 * ShiftX moves until offsetX reaches offsetMax; calling this again resets offsetX and allows
	 * another run.
	 */
	public void setOffset(float offSpeed, float offMax)
	{
		offsetSpeed = offSpeed;
		offsetMax = offMax;
		offsetX = 0;
		offsetY = 0;
	}
	public void setAmplitude(float amp_x, float amp_y, float step, float ph)
	{
		ampX = amp_x;
		ampY = amp_y;
		curAmpX = ampX;
		curAmpY = ampY;
		stepAmp = step;
	}
	/**
	 * t is in degrees and is shared by all three vibrate methods. With ampY 20 and t 90, curAmpY
	 * is 20*e^-0.27, about 15.3, and Y is zero_y+15.3. Once t reaches maxTime it returns false and
	 * resets t to 0.
	 */
	public boolean vibrateY(int maxTime) {
		boolean vibrate = false;
		t+=stepAmp;//расчет следующего положения по оси Y
		if (t < maxTime)
		{
			curAmpY = (float) (ampY * Math.exp(-0.003F * t));
			Y = (float) (zero_y + curAmpY * Math.sin(t * Math.PI / 180));
			vibrate = true;
		}
		else
			t = 0;
		return vibrate;
	}//метод колебаний - конец
	
	public boolean vibrateX(int maxTime)
	{
		boolean vibrate = false;
		t+=stepAmp;
		if (t < maxTime)
		{
			curAmpX = (float) (ampX * Math.exp(-0.003F * t));
			X = (float) (zero_x + curAmpX * Math.sin(t * Math.PI / 180));
			vibrate = true;
		}
		else
			t = 0;
		return vibrate;
	}//метод колебаний - конец
	
	public boolean vibrateXY(int maxTime)
	{
		boolean vibrate = false;
		t+=stepAmp;
		if (t < maxTime)
		{
			curAmpX = (float) (ampX * Math.exp(-0.003F * t));
			X = (float) (zero_x + curAmpX * Math.sin(t * Math.PI / 180));
			
			curAmpY = (float) (ampY * Math.exp(-0.003F * t));
			Y = (float) (zero_y + curAmpY * Math.sin(t * Math.PI / 180));
			vibrate = true;
		}
		else
			t = 0;
		return vibrate;
	}//метод колебаний - конец
	
	/**
	 * Mode 0 always falls, mode 1 always bobs, and mode 2 alternates by index: even indexes fall,
	 * odd ones bob. Bobbing sprites start a random height above the top edge, and any other mode
	 * returns 0, which Movement ignores.
	 */
	public int setMovement(int myIndex, int movDir)
	{
		int result = 0;
		switch (movDir)
		{
			case 0:			result = DOWN;
									break;
			case 1:			result = DOWN_UP;
									setY(math.rndRange(img.getHeight(), scrHeight/2)*-1);
									break;
			case 2:			if (myIndex%2 == 0)
									{
										result = DOWN;
									}
									else
									{
										result = DOWN_UP;
										setY(math.rndRange(img.getHeight(), scrHeight/2)*-1);
									}
		}
		return result;
	}
	/**
	 * Moving zero_x as well re-centres any later vibration on the new position.
	 */
	public void setX(float x)
	{
		X = x;
		center_x = x+img.getWidth()/2;
		zero_x = X;
	}

	public void setY(float y)
	{
		Y = y;
		center_y = y+img.getWidth()/2;
		zero_y = Y;
	}

	public void setScreenSize(int wdth, int hgth)
	{
		scrWidth = wdth;
		scrHeight = hgth;
	}

	public void setMovDirect(int direct)
	{
		movDirect = direct;
	}
	/**
	 * Entries advance the angle by speed*0.1 degrees so that the whole table spans 360; speed 2
	 * gives steps of 0.2 and 1800 entries. Vertical speed therefore runs between -speed and +speed
	 * over one pass.
	 */
	private void calcMovSpeed()
	{
		//linear movement
		//определяем размеры массива
		movIndex = 0;
		int arSize = (int) (360/(speed*0.1F));
		movSpeed = new float[arSize];
		for (int i=0; i<arSize; i++)
		{
			movSpeed[i] = (float) (speed*Math.cos(Math.toRadians(anMov)));
			anMov += speed*0.1F;
		}
		//end linear movement
	}
	
	private int getRadius()
	{
		int difX = (int) (center_x-X);
		int difY = (int) (center_y-Y);
		return (int) Math.abs(Math.sqrt(difX*difX + difY*difY));
	}
	
	/**
	 * Random points in the image's bounding box are drawn until math.inCircle accepts one for
	 * radius radCircle around (h, k). The offsets are stored so that bubbles respawn at the same
	 * spots relative to the sprite, and each bubble's speed is spd times a random factor from
	 * math.rndRange(1, 3).
	 */
	private void setBubbles(Bitmap bub, int numbers, int Min, int Max, float spd)
	{
		isBubbles = true;
		bub_x = new int[numbers];
		bub_y = new int[numbers];
		bubbles = new Bubble[numbers];
		for (int i=0; i < bubbles.length; i++)
		{
			//coordinates in circle
			int r_x, r_y, h, k;
			h = img.getWidth()/2;
			k = img.getHeight()/2;
			do
			{
				r_x = math.rndRange(0, img.getWidth());
				r_y = math.rndRange(0, img.getHeight());
			}while (!math.inCircle(radCircle, h, k, r_x, r_y));
			bub_x[i] = r_x;
			bub_y[i] = r_y;
			
			int size = math.rndRange(Min, Max);
			int range = math.rndRange(1, 3);
			bubbles[i] = new Bubble(bub, X+bub_x[i], Y+bub_y[i], size, spd*range);
		}
	}
	
	/**
	 * A bubble that has risen above the top edge by its own height is put back at its anchor point
	 * on the sprite.
	 */
	private void moveBubblesUp(double angl, float d)
	{
		for (int i=0; i < bubbles.length; i++)
		{
			bubbles[i].MoveAngle(angl, d);
			if (bubbles[i].Y < -bubbles[i].img.getHeight())
			{
				bubbles[i].setXY(X+bub_x[i], Y+bub_y[i]);
			}
		}
	}
	
	public void setAlpha(int a)
	{
		alpha = a;
		paint.setAlpha(a);
	}
	
	/**
	 * Shifting position, oscillation origin and center together keeps vibration and the rotation
	 * pivot attached to the sprite.
	 */
	public void Move(float dX, float dY, double angl, float d)
	{
		X+=dX;
		Y+=dY;
		
		zero_x+=dX;
		zero_y+=dY;
		
		center_x+=dX;
		center_y+=dY;
		
		if (isBubbles)
		{
			moveBubblesUp(angl, d);
		}
			
	}
	
	/**
	 * With caring set, the sprite wraps horizontally before each step. With offSpeed 5 and offMax
	 * 100, twenty calls return true and later calls return false.
	 */
	public boolean ShiftX(int direction, boolean caring)
	{
		boolean result = false;
		if (offsetX < offsetMax)
		{
			if (caring)
			{
				if (X > scrWidth)
					setX(-img.getWidth());
				else if (X < -img.getWidth())
					setX(scrWidth);
			}
			Move(direction*offsetSpeed, 0, 0, 0);
			offsetX+=offsetSpeed;
			result = true;
		}
		return result;
	}
	
	/**
	 * X follows sin and Y follows cos, so when angl*d is 0 the sprite drops straight down by
	 * speed; zero_x/zero_y are not updated here.
	 */
	public void MoveAngle(double angl, float d)
	{
		X+=(speed * Math.sin(angl * d));
		Y+=(speed * Math.cos(angl * d));
		center_x = X + img.getWidth()/2;
		center_y = Y + img.getHeight()/2;
		
		if (isBubbles)
		{
			moveBubblesUp(angl, d);
		}
	}
	
	/**
	 * Only bubbles already off the top are re-anchored; the rest keep drifting from their old
	 * positions.
	 */
	public void setXY(float X, float Y)
	{
		this.X = X;
		this.Y = Y;
		center_x = X+img.getWidth()/2;
		center_y = Y+img.getHeight()/2;
		//set bubbles coordinates
		if (isBubbles)
		{
			for (int i=0; i<bubbles.length; i++)
			{
				if (bubbles[i].Y < -bubbles[i].img.getHeight())
				{
					bubbles[i].setXY(X+bub_x[i], Y+bub_y[i]);
				}
			}
		}
	}
	
	/**
	 * Past the bottom edge by one image height, the sprite returns one screen height above the top
	 * at a random x.
	 */
	public void MoveDown(double angl, float d)
	{
		Move(0, speed, angl, d);
		if (Y > scrHeight+img.getHeight())
		{
			float new_x = math.rndRange(0, scrWidth);
			//return to start
			setXY(new_x, -scrHeight);
		}	
	}
	
	/**
	 * The index wraps to 0 at the end of the table, so the bobbing repeats with a period of
	 * movSpeed.length frames.
	 */
	public void MoveDownUp(double angl, float d)
	{
		//linear movement
		movIndex++;
		if (movIndex >= movSpeed.length)
			movIndex = 0;
			
		X+=(speed * Math.sin(angl * d));
		Y+=(movSpeed[movIndex] * Math.cos(angl * d));
		center_x = X + img.getWidth()/2;
		center_y = Y + img.getHeight()/2;
		
		if (isBubbles)
		{
			moveBubblesUp(angl, d);
		}
		
		// Leaving either side respawns the sprite at a random x and a random height above the top
		// edge.
		if (X < -img.getWidth() || X > scrWidth)
		{
			float new_x = math.rndRange(0, scrWidth-img.getWidth()/2);
			float new_y = math.rndRange(img.getHeight(), scrHeight/2)*-1;
			setXY(new_x, new_y);
		}
		//end linear movement
	}
	
	public void Movement(double angl, float d)
	{
		switch (movDirect)
		{
			case DOWN	  :
							MoveAngle(angl, d);
							break;
			case DOWN_UP  :
							MoveDownUp(angl, d);
		}
	}
	
	public void Draw(Canvas c) {
		c.drawBitmap(img, X, Y, paint);
	}
	
	/**
	 * save/restore keeps the scale and rotation from affecting later drawing; the sign of
	 * direction flips the turn.
	 */
	public void ScaleRotate(Canvas c, float scl, float angl)
	{
		c.save();
		c.scale(scl, scl, center_x, center_y);
		c.rotate(direction*angl, center_x, center_y);
		Draw(c);
		c.restore();
	}
	
	public void Rotate(Canvas c, float angl)
	{
		c.save();
		c.rotate(direction*angl, center_x, center_y);
		Draw(c);
		c.restore();
		// Bubbles are drawn after restore, so they are not rotated with the sprite.
		if (isBubbles)
		{
			for (Bubble b : bubbles)
			{
				b.Draw(c);
			}
		}
	}
	
	public void Scale(Canvas c, float scl)
	{
		c.save();
		c.scale(scl, scl, center_x, center_y);
		Draw(c);
		c.restore();
	}
}
