/*
 * Paints a vertical gradient over the whole screen rectangle, then an optional sun and an optional
 * cloud collection on top. setSun and addCloud create these lazily. Draw spins the sun by angle
 * times direction and then draws the clouds. Destroy releases the sun's bitmap and the clouds.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.landalin.collections.Clouds;

public class Sky 
{ 
    
    int topColor, bottomColor;
    
    int scrWidth, scrHeight;
    
    Paint paint;
    
    public Sun sun;

    public Clouds clouds;
    
    public float angle; 
    
    public int direction; 

    
    public Sky(int _tColor, int _bColor, int _x, int _y)
    {
    	topColor = _tColor;
    	bottomColor = _bColor;
        
    	scrWidth = _x;
    	scrHeight = _y;
    	
        if (paint == null) paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // The gradient runs from y 0 to the screen height, and CLAMP holds the end colours beyond
        // that range.
        paint.setShader(new LinearGradient(0, 0, 0, scrHeight, topColor, bottomColor, Shader.TileMode.CLAMP));
    }
    
    public void Destroy()
    {
        if (sun != null) sun.Destroy();
        if (clouds != null) clouds.Destroy();
        
    	clouds = null;
    	paint = null;
    }
    
    public void setSun(Bitmap img)
    {
    	// The sun's side is the square root of a tenth of the screen area: 1080 by 1920 gives
    	// sqrt(207360), truncated to 455 pixels.
    	int size = (int)Math.sqrt(scrWidth * scrHeight * 0.1); 
   	    int sunX = scrWidth / 12; 
   	    int sunY =  scrHeight / 10;
   	     
   	    // A second call keeps the existing sun and its bitmap and only moves it, so the new img is
   	    // ignored.
   	    if (sun == null) sun = new Sun(img, sunX, sunY, size); else sun.setXY(sunX, sunY);
   	    
   	    // Resets the rotation, so the sun is drawn unrotated until angle and direction are set.
   	    angle = 0; 
   	    direction = 0; 
    }
    
    public void addCloud(Cloud cloud)
    {
    	// The collection is created on the first cloud, so Draw skips clouds until one is added.
    	if(clouds == null) clouds = new Clouds(); 
    	clouds.Add(cloud);
    }
    
    public void addCloud(Bitmap cImg, float cx, float cy, int cScrW, int cScrH, float cSpeed)
    {
    	if(clouds == null) clouds = new Clouds(); 
    	clouds.Add(cImg, cx, cy, cScrW, cScrH, cSpeed);
    }
   
    public void Draw(Canvas canvas) 
    {
    	canvas.drawRect(0, 0, scrWidth, scrHeight, paint);
    	
    	if (sun != null) sun.Rotate(canvas, angle, direction);
    	if (clouds != null) clouds.Draw(canvas);
   }
}
