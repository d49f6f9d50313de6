/*
 * Base for full-screen particle effects: it stores the screen size and a Mathematic helper, and
 * subclasses fill in the steps a caller runs in order. Those steps are setting up objects from one
 * bitmap or an image array, placing them, giving them speeds, then updating and drawing them on a
 * Canvas each frame.
 */
package com.landalin.effects;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.utilities.Mathematic;

public abstract class Effect {
    int width;
    int height;
    Mathematic math;

    public Effect() {
        math = new Mathematic();
    }

    /**
     * Sets only the size; math is created only by the no-argument constructor, so subclasses that
     * use math should call that one and then setScreenSize.
     */
    public Effect(int w, int h) {
        setScreenSize(w, h);
    }

    public void setScreenSize(int w, int h) {
        width = w;
        height = h;
    }

    public abstract void initObjects(TypedArray imgs, int minSize, int maxSize, int numbers, boolean rot);

    public abstract void initObjects(Bitmap img, int minSize, int maxSize, int numbers, boolean rot);

    public abstract void setXY();

    public abstract void setSpeed(float minSpeed, float maxSpeed);

    public abstract void update();

    public abstract void animate(Canvas c);

    public abstract void draw(Canvas c);

}
