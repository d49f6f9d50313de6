/*
 * Holds Plant objects that move and draw together. ShiftX scrolls them sideways by offsetSpeed per
 * call until the accumulated offsetX reaches offsetMax, and can optionally wrap them within the
 * range set by the zero_x of the first and last plants in the list.
 */
package com.landalin.collections;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.objects.Plant;

import java.util.ArrayList;
import java.util.List;

public class Plants {
	
	public float offsetX;
	public float offsetY;
	public float offsetSpeed;
	public float offsetMax;

	List<Plant> plants;
	
	int scrWidth;
	int scrHeight;
	
	public Plants(int w, int h, float offSpeed, float offMax)
	{
		scrWidth = w;
		scrHeight = h;
		offsetSpeed = offSpeed;
		offsetMax = offMax;	
		offsetX = 0;
		offsetY = 0;
				
		if(plants==null)		
			plants = new ArrayList<Plant>();		
		
	}



	public void Add(Bitmap img, int x, int y, int w, int h, float scaleFactor, float amp_x, float amp_y, float step, int t)
	{
		plants.add(new Plant(img, x,y,w,h,scaleFactor,amp_x,amp_y,step,t));		
	}
	
	public void Add(Plant p)
	{
		plants.add(p);		
	}
	
	/**
	 * Destroys each plant but keeps the list and its entries.
	 */
	public void Destroy()
	{
		for(Plant p: plants)
			p.Destroy();
	}
	
	public void Move(float dx, float dy)
	{		
		for(Plant flower: plants)
		{
			flower.Move(dx, dy);
		}
		
	}
	
	private void MoveToScreen(Plant flower)
	{
		if(flower.X > plants.get(plants.size()-1).zero_x)              		
        	flower.X = plants.get(0).zero_x;              		
        
        else
        	if(flower.X < -flower.firImg.getWidth()) 
        		flower.X = plants.get(0).zero_x;      
	}
	
	public boolean ShiftX(int direct, boolean loop)
    {
		// Example: offsetSpeed 4, offsetMax 12: three calls move the plants and return true
		// (offsetX 0, 4, 8), and the fourth returns false. With an empty list, only offsetX
		// advances.
		if(offsetX<offsetMax)
		{
    		for(Plant p:plants)
    		{
    			if(loop)
    			{
		    		// A plant past the last plant's zero_x jumps to the first plant's, and one
		    		// before the first's jumps to the last's. Both bounds are read inside the
		    		// loop, while earlier plants in the same pass may already have moved.
		    		if(p.X>plants.get(plants.size()-1).zero_x)              		
	            		p.X = plants.get(0).zero_x;              		
	            	
	            	else
	            		if(p.X<plants.get(0).zero_x) 
	            			p.X = plants.get(plants.size()-1).zero_x;              		
	    		}
    			
        		// Each plant moves after its wrap check, by offsetSpeed with the sign of direct.
        		p.Move(direct*offsetSpeed,0);
    		}
    	
	    	offsetX+=offsetSpeed;
	    	return true;
		}
    	
    	return false;
    }
	
	public void Draw(Canvas c)
	{
		for(Plant flower: plants)
		{			
	            flower.Draw(c);
		}
	}

}
