/*
 * Animated sprite made from the frames of a TypedArray, each scaled into a list of bitmaps. X and
 * Y are its top-left corner, but the constructors and setXY place it by its centre. The movement
 * modes share the frame list and frame index. Draw rotates the sprite and steps frames on a
 * call-count timer. MoveAngle follows a randomly wandering heading and wraps around the screen
 * edges. MoveXScale and MoveScaleX move it horizontally while it shrinks and fades or squeezes.
 * setScreenDims should come before the wrap and inScreen checks, since width and height start at
 * zero.
 */
package com.landalin.objects;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.landalin.utilities.Mathematic;

import java.util.ArrayList;
import java.util.List;


public class Sprite 
{
    
    public int alpha;
    
    public float alphaStep;
    
    /**
     * lenght counts the MoveAngle steps left before the heading changes; num counts Draw calls
     * toward the next frame.
     */
    int spriteIndex, lenght, width, height, num = 0;
    
    Mathematic math;
    
    float angle, speed;
    
    public float scale, scaleStep, scaleBegin, scaleX, scaleXStep, scaleEnd, scaleXEnd;
    
    Paint paint;
    
    private List<Bitmap> spriteBmps;

    int time;
    
    /**
     * Sine and cosine of angle are cached by setAngle so MoveAngle does not recompute them each
     * step.
     */
    double sinus, cosinus;
    
    public float X, Y;
    
    /**
     * Wandering sprite: sc scales every frame, _s is the step speed, _t is the number of Draw
     * calls per frame and _a is the heading in degrees.
     */
    public Sprite(TypedArray sprites, float cx, float cy, float sc, float _s, int _t, float _a) 
    {
        if (math == null) math = new Mathematic();
        spriteBmps = new ArrayList<Bitmap>();
         
        Drawable d;
        Bitmap img;
        int w, h;
        for (int i = 0; i < sprites.length(); i++)
        {
            d = sprites.getDrawable(i);
            // Each entry must be a BitmapDrawable, or the cast throws.
            img = ((BitmapDrawable) d).getBitmap();
            w = (int)(img.getWidth() * sc); h = (int)(img.getHeight() * sc);
            img = Bitmap.createScaledBitmap(img, w, h, false);
            Add(img);
        }
        
        // Centres the sprite on cx, cy using the first frame's size, so at least one frame is
        // needed.
        X = cx - (Get(0).getWidth()/2); Y = cy - (Get(0).getHeight()/2);
        spriteIndex = 0;
        scale = scaleBegin = sc;
        speed = _s;
        time = _t;
        
        setAngle(_a);
        
        alpha = 255;
        alphaStep = 1;
        
        paint = new Paint();
        paint.setAlpha(alpha);
        
        lenght = math.rndRange(20, 100);
    }
    
    /**
     * Scaling sprite: scale starts at sB and drops by sS on each MoveXScale, while scaleX swings
     * between 0.92 and 1 for MoveScaleX.
     */
    public Sprite(TypedArray sprites, float cx, float cy, float sc, float _s, float sB, float sS) 
    {
        if (math == null) math = new Mathematic();
        if (spriteBmps == null)
        {
            spriteBmps = new ArrayList<Bitmap>();
            
            Drawable d;
            Bitmap img;
            int w, h;
            for (int i = 0; i < sprites.length(); i++)
            {
                d = sprites.getDrawable(i);
                img = ((BitmapDrawable) d).getBitmap();
                w = (int)(img.getWidth() * sc); h = (int)(img.getHeight() * sc);
                img = Bitmap.createScaledBitmap(img, w, h, false);
                Add(img);
            }
        }
        
        X = cx - (Get(0).getWidth()/2); Y = cy - (Get(0).getHeight()/2);
        spriteIndex = 0;
        speed = _s;
        
        scaleBegin = sB;
        scale = scaleBegin;
        scaleStep = sS;
        
        alpha = 255;
        alphaStep = 1;
        
        paint = new Paint();
        paint.setAlpha(alpha);
        
        scaleX = 1;
        scaleXStep = .008f;
        scaleXEnd = .92f;
    }
    
    /**
     * Replaces the frames in place at the current scale; set needs an existing slot, so the array
     * must not have more entries than the list already holds.
     */
    public void setImgs(TypedArray sprites)
    {
        Drawable d;
        Bitmap img;
        int w, h;
        for (int i = 0; i < sprites.length(); i++)
        {
            d = sprites.getDrawable(i);
            img = ((BitmapDrawable) d).getBitmap();
            w = (int)(img.getWidth() * scale); h = (int)(img.getHeight() * scale);
            img = Bitmap.createScaledBitmap(img, w, h, false);
            spriteBmps.set(i, img);
        }
    }
    
    /**
     * Recycles every frame and drops the list, paint and math, so the sprite cannot be moved or
     * drawn afterwards.
     */
    public void Destroy()
    {
        if (spriteBmps != null)
            for(int i = 0; i < spriteBmps.size(); i++)
                spriteBmps.get(i).recycle();
        spriteBmps = null;
        
        if (math != null) math = null;
        if (paint != null) paint = null;
    }
    
    public void setScreenDims(int _w, int _h)
    {
        width = _w; height = _h;
    }
    
    /**
     * Also draws a new step count from math.rndRange(20, 100), so each heading lasts a random
     * number of MoveAngle calls.
     */
    public void setAngle(float _a) 
    {
        angle = _a;
        sinus = Math.sin(Math.toRadians(_a));
        cosinus = Math.cos(Math.toRadians(_a));
        lenght = math.rndRange(20, 100);
    }
    
    public void setAlpha(int _a) 
    {
        alpha = _a;
        paint.setAlpha(alpha);
    }
    
    public void Add(Bitmap img)
    {
        spriteBmps.add(img);
    }
    
    public Bitmap Get(int i)
    {
        return spriteBmps.get(i);
    }
    
    /**
     * True while the sprite is less than a screen size past the left or top edge and less than two
     * frame sizes past the right or bottom edge: with width 1000 and frame width 50, X must lie
     * between -1000 and 1100.
     */
    public boolean inScreen()
    {
        return ((X > width * -1) && (X < (width + Get(0).getWidth() * 2))
                && (Y > height * -1) && (Y < (height + Get(0).getHeight() * 2)));
    }
    
    public void Move(float dx, float dy)
    {
        X += dx;
        Y += dy; 
    }
    
    public void MoveAngle() 
    {
        // Steps are rounded to whole pixels: with speed 1 and a heading of 10 degrees, Y gets
        // round(0.17) = 0 and only X moves.
        X += Math.round(speed*cosinus);
        Y += Math.round(speed*sinus);
        
        lenght--;
        if (lenght <= 0) 
        {
            // The turn is negative when X is an even whole number and positive otherwise.
            int direct = 1;
            if (X % 2 == 0) direct = -1;
            setAngle(angle + math.rndRange(5, 30) * direct);
        }
        
        // Going more than two frame widths past the right edge brings the sprite back in at the
        // left at a random height, and the reverse for the left edge. setXY treats its arguments
        // as a centre and also resets scale and alpha.
        if (X > width + Get(0).getWidth() * 2)
        {
            Y = math.rndRange(0, height);
            setXY(Get(0).getWidth() * -1, Y);
        }
        else if (X < Get(0).getWidth() * -2)
        {
            Y = math.rndRange(0, height);
            setXY(width + Get(0).getWidth(), Y);
        }
        
        // Vertical wrapping works the same way, but the top limit is three frame heights above the
        // screen, not two.
        if (Y > height + Get(0).getHeight() * 2)
        {
            X = math.rndRange(0, width);
            setXY(X, Get(0).getHeight() * -1);
        }
        else if (Y < Get(0).getHeight() * -3)
        {
            X = math.rndRange(0, width);
            setXY(X, height + Get(0).getHeight());
        }
    }
    
    public void MoveX()
    {
        X += speed;
    }
    
    public void MoveLeft()
    {
        X -= speed;
    }
    
    /**
     * Moves left and squeezes the sprite horizontally about its left edge at mid height; flipping
     * the sign of scaleXStep bounces scaleX between scaleXEnd and 1.
     */
    public void MoveScaleX(Canvas canvas)
    {
        MoveLeft();
        
        canvas.save();
        canvas.scale(scaleX, 1, X, Y + Get(0).getHeight()/2);
        canvas.drawBitmap(Get(spriteIndex), X, Y, paint);
        canvas.restore();
        
        // spriteIndex is an int, so the compound assignment truncates: speed 12 advances two
        // frames per call, and speeds below 5 never advance it.
        spriteIndex += speed/5;
        if (spriteIndex > spriteBmps.size() - 1) spriteIndex = 0;
        
        scaleX -= scaleXStep;
        if ((scaleX <= scaleXEnd) || (scaleX >= 1)) scaleXStep *= -1;
    }
    
    /**
     * Moves right and shrinks about the frame centre by scaleStep per call. Once scale falls below
     * half of scaleBegin, alpha fades by alphaStep, stopping at 0. With scaleBegin 1 and scaleStep
     * 0.01, fading starts after about 51 calls.
     */
    public void MoveXScale(Canvas canvas)
    {
        MoveX();
        
        canvas.save();
        canvas.scale(scale, scale, X + Get(0).getWidth()/2, Y + Get(0).getHeight()/2);
        canvas.drawBitmap(Get(spriteIndex), X, Y, paint);
        canvas.restore();
        
        spriteIndex += speed/5;
        if (spriteIndex > spriteBmps.size() - 1) spriteIndex = 0;
        
        scale -= scaleStep; 
        if (scale < (scaleBegin/2)) alpha -= alphaStep;
        if (alpha <= 0) alpha = 0;
        paint.setAlpha(alpha);
    }
    
    /**
     * Takes the centre and restarts the shrink and fade; the paint alpha changes only on the next
     * MoveXScale or setAlpha.
     */
    public void setXY(float _x, float _y)
    {
        X = _x - (Get(0).getWidth()/2); 
        Y = _y - (Get(0).getHeight()/2); 
        scale = scaleBegin;
        alpha = 255;
    }
    
    /**
     * Rotates by 90 + angle about the first frame's centre, so a heading of 0 degrees is drawn
     * turned a quarter turn.
     */
    public void Draw(Canvas canvas) 
    {
        canvas.save();
        canvas.rotate(90+angle, X + spriteBmps.get(0).getWidth() / 2, Y + (spriteBmps.get(0).getHeight() / 2));
        if (!Get(spriteIndex).isRecycled()) canvas.drawBitmap(Get(spriteIndex), X, Y, paint);
        canvas.restore();
        
        // The frame steps once num exceeds time, that is every time + 1 calls, and wraps back to
        // the first frame.
        num++;
        if (num > time) 
        {
            spriteIndex++;
            num = 0;
        }
        if (spriteIndex > spriteBmps.size() - 1) spriteIndex = 0;
    }
}
