/*
 * An Effect subclass that holds an array of Light objects and an int array of light colors. Every
 * overridden step, from initObjects through draw, returns without changing state or drawing, so
 * running it through the Effect call sequence leaves the canvas untouched.
 */
package com.landalin.effects;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.objects.Light;

public class Bokeh extends Effect{
	Light[] lights;
	int[] lightColors;
	public Bokeh(){
		
	}

	/**
	 * Implicitly runs Effect's no-argument constructor, so math is created but width and height
	 * stay 0 until setScreenSize is called.
	 */
	public Bokeh(int w,int h){
	}
	public void initObjects(float x,float y,int size,float speed,int color,int alpha,int blurRadius,int w, int h){
		
	}
	@Override
	public void initObjects(Bitmap img, int minSize, int maxSize, int numbers,boolean rot) {
		

	}

	@Override
	public void initObjects(TypedArray imgs, int minSize, int maxSize,
			int numbers, boolean rot) {
		

	}

	@Override
	public void setXY() {
		

	}

	@Override
	public void setSpeed(float minSpeed, float maxSpeed) {
		

	}

	@Override
	public void update() {
		

	}

	@Override
	public void animate(Canvas c) {
		

	}

	@Override
	public void draw(Canvas c) {
		

	}

}
