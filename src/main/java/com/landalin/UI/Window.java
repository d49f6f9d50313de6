/*
 * Draws a popup panel on an Android Canvas in one of two ways: a rounded rectangle filled and
 * outlined with colours from a ColorTheme, or a pre-scaled bitmap. The constructors fix the size
 * and then call setCenter or initDimens to build bRect, the drawing bounds centred on
 * center_x/center_y. initPaints prepares the paints once. Callers toggle visibility with Open and
 * Close, and Show draws through Draw only while opened. With shadow on, Draw first dims the area
 * scrWidth by scrHeight.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.landalin.utilities.Graphics;

public class Window {
	/**
	 * Values for the orientation flag of the bitmap constructors: true picks
	 * Graphics.widthScaledBitmap and false picks heightScaledBitmap.
	 */
	public final static boolean VERTICAL = false, HORIZONTAL = true;
	/**
	 * Align codes read by setCenter(int); any other value leaves center_y as it was.
	 */
	public final static int BOTTOM_CENTER = 1, TOP_CENTER = 0;
    protected Context context;
    
    /**
     * Bounds used for drawing, rebuilt from the centre and the current width and height on every
     * setCenter or initDimens call.
     */
    protected RectF bRect;
    protected int align;
    
    Bitmap back;
    protected boolean opened;
    protected int center_x,center_y;
    protected int width,height,radius;
    protected Paint mainBackPaint,backPaint,borderPaint;
    int scrWidth,scrHeight;
    boolean portrait;
    boolean shadow;
    private int backAlpha;
    
    /**
     * Order matters here: width, height and the screen size must be set before setCenter(align),
     * because the centre is computed from both.
     */
    public Window(Context context, int align, int scrWdt, int scrHgt, int wdt, int hgt, int borderWidth, int radius, ColorTheme colorTheme, boolean shadow) {
    	this.context = context;
    	this.align = align;
    	setScreenSize(scrWdt, scrHgt);
		width = wdt; height = hgt;
		this.radius = radius;
    	setCenter(align);
    	initPaints(colorTheme, borderWidth, shadow);
    	opened = false;
    	this.shadow = shadow;
    }
    
    public Window(int x, int y, int wdt, int hgt, int borderWidth, int radius, ColorTheme colorTheme, boolean shadow){
		initPaints(colorTheme, borderWidth, shadow);		
        // если размеры задаём прямо тут 
        initDimens(x,y, wdt, hgt, radius);
    	opened = false;
    	this.shadow = shadow;
	}
    
    /**
     * The window takes its size from the scaled bitmap, not from the arguments. No paints are
     * made, because Draw uses only the bitmap when back is set.
     */
    public Window(Bitmap bmp, int x, int y, int size, boolean orientation) {
    	if(orientation) back = Graphics.widthScaledBitmap(bmp, size);
    	else back = Graphics.heightScaledBitmap(bmp, size);
    	initDimens(x, y, back.getWidth(), back.getHeight()); 
    	opened = false;
    	shadow = false;
    }
    
    /**
     * bRect stays unset, so setCenter(x, y) must be called before Draw reads bRect.left.
     */
    public Window(Bitmap bmp, int size, boolean orientation) {
    	if(orientation) back = Graphics.widthScaledBitmap(bmp, size);
    	else back = Graphics.heightScaledBitmap(bmp, size);
    	width = back.getWidth(); height = back.getHeight();
    	opened = false;
    	shadow = false;
    }
    
	public void setCenter(int x, int y){
		// Integer halving drops the odd pixel: with width 101 and x 200, the rect spans 150 to
		// 250, which is 100 wide.
		bRect = new RectF(x - width/2, y - height/2,
				x + width/2, y + height/2);
		center_x = x;
		center_y = y;		 
	}

	public void setCenter(int align) {
		center_x = scrWidth/2;
		switch (align) {
		case Window.TOP_CENTER:
			// Keeps a margin of one twentieth of the screen height: with scrHeight 800 and height
			// 200, center_y = 100 + 40 = 140, so the top edge sits at 40.
			center_y = height/2 + scrHeight /20;
			break;
		case Window.BOTTOM_CENTER:
			// Mirrors the top case: with scrHeight 800 and height 200, center_y = 800 - 100 - 40 =
			// 660, so the bottom edge sits at 760.
			center_y = scrHeight - height/2 -  scrHeight/20;
			break;
		}
		bRect = new RectF(center_x - width/2, center_y - height/2,
				center_x + width/2, center_y + height/2);
	}
    
    public void initDimens(int x, int y, int wdt, int hgt) {
    	width = wdt; height = hgt;
 		bRect = new RectF(x - wdt/2, y - hgt/2,
				x + wdt/2, y + hgt/2);
		center_x = x;
		center_y = y;		
	}
    
    /**
     * Works like the four-argument form but also stores the corner radius used by drawRoundRect.
     */
    protected void initDimens(int x, int y, int wdt, int hgt, int rad) {
    	this.radius = rad;
    	width = wdt; height = hgt;
 		bRect = new RectF(x - wdt/2, y - hgt/2,
				x + wdt/2, y + hgt/2);
		center_x = x;
		center_y = y;		
	}

	/**
	 * portrait is true when width does not exceed height, so a square screen counts as portrait.
	 */
	public void setScreenSize(int scrWdt, int scrHgt) {
    	portrait = true;
    	if(scrWdt>scrHgt) portrait = false;
    	scrWidth = scrWdt;
    	scrHeight = scrHgt;
    }

    /**
     * The width parameter is the border stroke width, not the window width. mainBackPaint is
     * created only when shadow is true.
     */
    protected void initPaints(ColorTheme colorTheme, int width, boolean shadow) {
    	backPaint = new Paint();
        backPaint.setDither(true);
        backPaint.setAntiAlias(true);
        backPaint.setColor(colorTheme.backColor);
        backPaint.setStyle(Paint.Style.FILL);
        
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(colorTheme.titleBackColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(width);
        if(shadow) {
        	// Alpha 200 out of 255 makes the black dimming layer mostly opaque.
        	backAlpha = 200;
        	mainBackPaint = new Paint();
        	mainBackPaint.setDither(true);
        	mainBackPaint.setAntiAlias(true);
        	mainBackPaint.setColor(Color.BLACK);
        	mainBackPaint.setAlpha(backAlpha);
        	mainBackPaint.setStyle(Paint.Style.FILL);
        }
	}
	
	public void setTransparency(int alpha) {
		// Changes only the fill paint; the border paint is untouched.
		backPaint.setAlpha(alpha);
	}
	
	public void setBackAlpha(int transparency) {
		backAlpha = transparency;
		// mainBackPaint exists only when the window was built with shadow on.
		mainBackPaint.setAlpha(backAlpha);
	}
	
	public boolean isOpened(){
		return opened;
	}
	
	public void Close(){
		opened = false;
	}
	
	public void Open(){
		opened = true;
	}
	
	public void Show(Canvas canvas) {
		if(opened){
			Draw(canvas);
		}
    }

	public void Draw(Canvas canvas) {
		Log.i("opened=", Boolean.toString(opened));
		if(back == null) {
			// The dimming layer spans the screen size stored by setScreenSize.
			if(shadow)canvas.drawRect(0,0,scrWidth,scrHeight,mainBackPaint);
			// The fill is drawn first and the stroked outline over it, so the border stays on top
			// of the background.
			canvas.drawRoundRect(bRect, radius, radius, backPaint);
			canvas.drawRoundRect(bRect, radius, radius, borderPaint);
		} else {
			// The bitmap is drawn at the top-left corner of bRect at its own scaled size, with no
			// paint.
			canvas.drawBitmap(back, bRect.left, bRect.top, null);
		}
	}	
}
