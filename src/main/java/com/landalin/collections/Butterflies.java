/*
 * Keeps a list of butterfly sprites placed at random on the screen and forwards each per-frame
 * call (angle move, offset move, draw) to every sprite in turn.
 */
package com.landalin.collections;

import android.content.res.TypedArray;
import android.graphics.Canvas;

import com.landalin.objects.Sprite;
import com.landalin.utilities.Mathematic;

import java.util.ArrayList;
import java.util.List;

public class Butterflies 
{
	List<Sprite> butterflies;
	int scrWidth;
	int scrHeight;
	
	Mathematic math;
	
	public Butterflies(int w, int h)
    {
		if (math==null)
			math = new Mathematic();
		
		if(butterflies==null)		
			butterflies = new ArrayList<Sprite>();		
		scrWidth=w;
		scrHeight=h;
    }
	
	/**
	 * Clears the list reference after destroying each sprite; no other method may be called
	 * afterwards.
	 */
	public void Destroy()
    {	
		if(butterflies!=null)
		for (Sprite f: butterflies)
			f.Destroy();
		butterflies=null;
		
		if(math!=null)
			math=null;
    }
	
	public void Add(TypedArray imgs)
	{
		// Each new sprite gets a random position inside the screen and a random angle between 10
		// and 360, a fixed scale of 1 and a speed of 5.
		float d_x = math.rndRange(0, scrWidth);
	    float d_y = math.rndRange(0, scrHeight);
	    float scale=1;
	    float speed=5;	    
		int t=math.rndRange(2, 3);
		float angle = math.rndRange(10, 360);
	    
	    butterflies.add(new Sprite(imgs,d_x,d_y,scale,speed,t,angle));	
	}
	
	public void setImages(TypedArray imgs)
	{
		for(Sprite f: butterflies)
			f.setImgs(imgs);
	}
	
	/**
	 * Passes the dimensions given to the constructor, not new ones.
	 */
	public void setScreenDims()
	{
		for(Sprite f: butterflies)
			f.setScreenDims(scrWidth, scrHeight);
	}
	
	public void moveAngle()
	{
		for(Sprite f: butterflies)
			f.MoveAngle();
	}
	
	public void Move(float dx, float dy)
	{
		for(Sprite f: butterflies)
			f.Move(dx, dy);
	}
	
	public void Draw(Canvas c)
	{
		for(Sprite f: butterflies)
			f.Draw(c);
	}
}
