/*
 * Draws a bill turning about its horizontal axis, showing face until angle passes -90 degrees and
 * back after. Each Rotate call draws one frame, then adds rotationSpeed to angle, so only a
 * negative speed brings the back into view.
 */
package com.landalin.objects;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.landalin.utilities.Graphics;

public class Banknote 
{
	int width;
	int scrWidth;
	int scrHeight;
	float center_x;
	float center_y;	
	float left;
	float top;
	float rotationSpeed;	
	float angle;
	Bitmap face;
	Bitmap back;	
	Matrix matrix;		
	private Camera camera;
	
	public Banknote()
	{
		matrix = new Matrix();			
		camera = new Camera();
	}
	
	public Banknote(Bitmap face,Bitmap back,int newWidth)
	{				
		matrix = new Matrix();
		camera	  = new Camera();
		
		setBitmaps(face, back, newWidth);
	}
	
	public void setBitmaps(Bitmap face,Bitmap back,int newWidth)
	{
		this.width = newWidth;		
		this.face = Graphics.widthScaledBitmap(face, newWidth);
		this.back = Graphics.widthScaledBitmap(back, newWidth);
	}
	
	/**
	 * face must be set first because left and top come from its size; the no-argument constructor
	 * leaves face null until setBitmaps runs.
	 */
	public void setXY(float centerX, float centerY)
	{
		this.center_x = centerX;
		this.center_y = centerY;
		this.left = centerX - this.face.getWidth()/2;
		this.top = centerY - this.face.getHeight()/2;
	}
	
	public void setAngleSpeed(float speed)
	{		
		rotationSpeed = speed;
	}
	
	public void Rotate(Canvas canvas)
	{			
		camera.save();				
        
        camera.rotateX(angle);        
        camera.getMatrix(matrix);
        
        camera.restore();        
        // Past -90 degrees the back is seen from behind, so it is flipped upright.
        if (angle < -90)
        	matrix.preScale( 1,-1);

        // Moves the bitmap's middle onto the rotation origin, then moves that origin to the center
        // point, so the bill turns in place instead of about its corner.
        matrix.preTranslate(-face.getWidth()/2, -face.getHeight()/2);
        matrix.postTranslate(center_x, center_y);
        
        
        if (angle>-90)
        {        
        	canvas.drawBitmap(face, matrix, null);
        }else
        {   
            canvas.drawBitmap(back, matrix, null);	
        }        
        
        angle +=  rotationSpeed;			
	}	
		

}
