/*
 * Holds Cloud objects and forwards move, slide and draw calls to each of them. The public offset
 * fields are not read by any method here.
 */
package com.landalin.collections;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.objects.Cloud;

import java.util.ArrayList;
import java.util.List;

public class Clouds {
	
	public float offsetX;
	public float offsetY;
	public float offsetSpeed;
	public float offsetMax;

	List<Cloud> clouds;
	
	int scrWidth;
	int scrHeight;
	
	public Clouds()
	{

				
		if(clouds==null)		
			clouds = new ArrayList<Cloud>();
				
		
	}



	public void Add(Bitmap img, float x, float y, int w, int h, float speed)
	{
		clouds.add(new Cloud(img, x, y,w,h,speed));		
	}
	
	public void Add(Cloud c)
	{
		clouds.add(c);		
	}
	
	/**
	 * After this, Move, MoveRight, MoveLeft and Draw skip their loops because of their null
	 * checks, but Add needs the list and must not be called.
	 */
	public void Destroy()
    {	
		if(clouds!=null)
		for (Cloud c: clouds)
			c.Destroy();
		clouds=null;
    }
	
	public void Move(float dx, float dy)
	{
		if(clouds!=null)
		for(Cloud c: clouds)
			c.Move(dx, dy);
	}
	
	
	public void MoveRight(boolean alphaDown)
	{
		if(clouds!=null)
		for(Cloud c: clouds)
			c.MoveRight(alphaDown);
	}
	
	public void MoveLeft(boolean alphaDown)
	{
		if(clouds!=null)
		for(Cloud c: clouds)
			c.MoveLeft(alphaDown);
	}
	
	public void Draw(Canvas canvas)
	{
		if(clouds!=null)
		for(Cloud c: clouds)
			c.Draw(canvas);
	}

}
