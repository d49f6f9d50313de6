/*
 * Holds Toy objects that move, vibrate, rotate and draw as one group. Two shiftX overloads scroll
 * them sideways: the int version stops once offsetX reaches offsetMax, and the float version has
 * no limit. With loop set, both wrap each toy between the zero X of the first and last toys in the
 * list.
 */
package com.landalin.collections;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.objects.Toy;

import java.util.ArrayList;
import java.util.List;

public class Toys {
	
	List<Toy> toys;
	
	public float offsetX;
	public float offsetY;
	public float offsetSpeed;
	public float offsetMax;
	
	int scrWidth;
	int scrHeight;
	
	public Toys(int w, int h, float offSpeed, float offMax)
	{
		scrWidth = w;
		scrHeight = h;
		offsetSpeed = offSpeed;
		offsetMax = offMax;
		offsetX = 0;
		offsetY = 0;
		
		if(toys==null)		
			toys = new ArrayList<Toy>();		
		
	}


	public void Add(Bitmap img, int x, int y, int w, int h)
	{
		toys.add(new Toy(img, x,y,w,h));		
	}
	
	public void Add(Toy t)
	{
		toys.add(t);		
	}
	
	public void vibrateY()
	{
		for(Toy t:toys)
			t.vibrateY();
	}
	
	public void vibrateX()
	{
		for(Toy t:toys)
			t.vibrateX();
	}
	
	public void Destroy()
	{
		for(Toy t: toys)
			t.Destroy();
	}
	
	public void Move(float dx, float dy)
	{		
		for(Toy t: toys)
		{
			t.Move(dx, dy);			
		}
		
	}
	
	/**
	 * Example: offsetSpeed 3, offsetMax 9: the toys move on three calls (offsetX 0, 3, 6), and
	 * later calls return false without moving them.
	 */
	public boolean shiftX(int direct, boolean loop)
	{		
		if(offsetX<offsetMax)
		{
    		for(Toy t:toys)
    		{
    			float x = t.getX();
    			
    			if(loop)
    			{
		    		// The wrap reads the current position through getX and writes it back through
		    		// setX, and only when loop is set; otherwise the toy simply moves.
		    		if(x>toys.get(toys.size()-1).getZeroX())              		
		            	x = toys.get(0).getZeroX();              		
		            	
		    		else
		            	if(x<toys.get(0).getZeroX()) 
		            		x = toys.get(toys.size()-1).getZeroX();  
		    		
		    		t.setX(x);
    			}
    				
    			t.Move(direct*offsetSpeed, 0);
    		}
    	
	    	offsetX+=offsetSpeed;
	    	return true;
		}
    	
    	return false;		
	}
	
	
	/**
	 * Never checks offsetMax and always returns true. speed carries its own sign, so -3 moves
	 * every toy 3 left and lowers offsetX by 3.
	 */
	public boolean shiftX(float speed, boolean loop)
	{		
    		for(Toy t:toys)
    		{
    			float x = t.getX();
    			
    			if(loop)
    			{
		    		if(x>toys.get(toys.size()-1).getZeroX())              		
		            	x = toys.get(0).getZeroX();              		
		            	
		    		else
		            	if(x<toys.get(0).getZeroX()) 
		            		x = toys.get(toys.size()-1).getZeroX();  
		    		
		    		t.setX(x);
    			}
    				
    			t.Move(speed, 0);
    		}
    	
	    	offsetX+=speed;
	    	return true;
    	
	}
	
	public void Rotate(Canvas c, double rad, boolean rev)
	{
		for(Toy toy: toys)
			toy.Rotate(c, rad,rev);
	}
	
	
	/**
	 * Passes the rotate flag to each toy, which decides how it applies it while drawing.
	 */
	public void Draw(Canvas c, boolean rotate)
	{
		for(Toy toy: toys)			
	            toy.Draw(c,rotate);
	}

}
