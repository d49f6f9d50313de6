/*
 * Moves a set of scaled bitmaps across the screen in one shared direction and respawns each just
 * off-screen when it leaves. The outer class owns the array of inner Object instances, which read
 * its direction, width, height and math directly. Callers construct with a direction, call
 * setScreenSize, then call initObjects, which creates the array. Each frame they call update to
 * move and spin every object and animate to draw them, rotated about their top-left corner when
 * rotation was requested.
 */
package com.landalin.effects;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class MovingObjects extends Effect {
    public static final int DOWN = 0;
    public static final int UP = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    /**
     * One sprite: X,Y is its top-left corner, center_x/center_y track the middle of the scaled
     * image, and rotateAngle grows by rotateSpeed times rotateDirect on each update.
     */
    public class Object {
        public float X, Y;

        Bitmap img;
        public float rotateSpeed;
        public float speed;
        public float boost;
        public int size;

        float scale = 1.0f;
        float center_x, center_y;
        float rotateAngle;
        int rotateDirect;
        Random rnd;


        public Object(Bitmap pic, float x, float y, int size, float speed) {
            img = Bitmap.createScaledBitmap(pic, size, size, true);
            setXY(x, y);
            setSpeed(speed);

            rotateDirect = 0;
            rotateAngle = 0.0f;

        }

        /**
         * Leaves X, Y and the center at 0 until setXY or setParametrs is called.
         */
        public Object(Bitmap pic, int size, float speed) {
            img = Bitmap.createScaledBitmap(pic, size, size, true);

            setSpeed(speed);
            rotateDirect = 0;
            rotateAngle = 0.0f;

        }


        public void setParametrs(float x, float y, int size, float speed) {
            // Rescales the current, already scaled image, not the picture first passed in.
            img = Bitmap.createScaledBitmap(img, size, size, true);
            setXY(x, y);
            setSpeed(speed);
            rotateDirect = 0;
            rotateAngle = 0.0f;


        }

        public void setSpeed(float sp) {
            speed = sp;
            // Rotation follows speed: a speed of 4 gives 2 degrees per update.
            rotateSpeed = speed / 2;
        }

        public void setDirectRotate(int dir) {
            rotateDirect = dir;
        }

        public void setRotateAngle(float an) {
            rotateAngle = an;
        }

        public void setXY(float x, float y) {
            X = x;
            Y = y;
            center_x = img.getWidth() / 2 + x;
            center_y = img.getHeight() / 2 + y;
        }

        /**
         * Places the object just outside the edge it enters from; the center is computed from the
         * unflipped x and y before the flip. Example: DOWN with y=300 gives Y=-300, above the top;
         * UP with y=500 and height 800 gives Y=1000, below the bottom. LEFT negates X and RIGHT
         * doubles it.
         */
        public void setXY(int dir, float x, float y) {
            setXY(x, y);
            switch (dir) {
                case DOWN:
                    Y *= -1.0f;
                    break;
                case UP:
                    Y *= 2.0f;
                    break;
                case LEFT:
                    X *= -1.0f;
                    break;
                case RIGHT:
                    X *= 2.0f;
                    break;
            }
        }

        public void Move(float dx, float dy) {
            X += dx;
            Y += dy;
            center_x += dx;
            center_y += dy;
        }

        /**
         * Falls by speed; once Y passes height it respawns above the screen at a random column,
         * with its rotation reset to 0.
         */
        public void moveDown() {
            Move(0.0f, speed);
            if (Y > height) {
                int x = math.rndRange(0, width);
                int y = math.rndRange(img.getHeight(), height);
                setXY(DOWN, x, y);
                setRotateAngle(0.0f);

            }
        }

        /**
         * Rises by speed and, once above the top, respawns through the UP doubling. A small y
         * still lands on screen: y=100 with height 800 yields Y=200.
         */
        public void moveUp() {
            Move(0.0f, -speed);
            if (Y < 0.0f) {
                int x = math.rndRange(0, width);
                int y = math.rndRange(img.getHeight(), height);
                setXY(UP, x, y);
                setRotateAngle(0.0f);

            }

        }

        /**
         * The object travels toward larger X, wraps once it passes width, and re-enters at a
         * negated X on the left.
         */
        public void moveLeft() {
            Move(speed, 0.0f);
            if (X > width) {
                int x = math.rndRange(img.getWidth(), width);
                int y = math.rndRange(0, height);
                setXY(LEFT, x, y);
                setRotateAngle(0.0f);

            }
        }

        /**
         * The object travels toward smaller X, wraps once it goes below 0, and re-enters at a
         * doubled X beyond the right edge.
         */
        public void moveRight() {
            Move(-speed, 0.0f);
            if (X < 0.0f) {
                int x = math.rndRange(img.getWidth(), width);
                int y = math.rndRange(0, height);
                setXY(RIGHT, x, y);
                setRotateAngle(0.0f);

            }
        }

        public void rotate() {
            // A rotateDirect of 0 keeps the angle fixed, while 1 and -1 turn the object in
            // opposite directions.
            rotateAngle += rotateSpeed * rotateDirect;
        }

        public void update() {

            rotate();

            // direction is the outer MovingObjects field, so all objects move the same way.
            switch (direction) {
                case DOWN:
                    moveDown();
                    break;
                case UP:
                    moveUp();
                    break;
                case LEFT:
                    moveLeft();
                    break;
                case RIGHT:
                    moveRight();
                    break;

            }
        }

        public void animate(Canvas c) {
            update();
            draw(c);
        }

        /**
         * Scales and rotates about center_x/center_y; restore undoes both so later draws are
         * unaffected.
         */
        public void scaleRotateAndDraw(Canvas c) {
            c.save();
            c.scale(scale, scale, center_x, center_y);
            c.rotate(rotateAngle, center_x, center_y);
            draw(c);
            c.restore();
        }

        public void rotateAndDraw(Canvas c) {
            c.save();
            // Pivots on the top-left corner X,Y, not on the image center.
            c.rotate(rotateAngle, X, Y);
            draw(c);
            c.restore();
        }

        public void draw(Canvas c) {
            c.drawBitmap(img, X, Y, null);
        }
    }

    /**
     * obj is assigned only in initObjects, so setXY, setSpeed, update, animate and draw need that
     * call first.
     */
    Object[] obj;
    int direction;
    boolean rotation;

    public MovingObjects(int dir) {
        direction = dir;
    }

    @Override
    public void initObjects(Bitmap img, int minSize, int maxSize, int numbers, boolean rot) {
        obj = new Object[numbers];
        for (int i = 0; i < obj.length; i++) {
            // Positions start 10 pixels in from the top-left and depend on width and height, so
            // setScreenSize must run before this.
            int x = math.rndRange(10, width);
            int y = math.rndRange(10, height);

            int size = math.rndRange(minSize, maxSize);
            // Speed is a whole number from rndRange(1,5) stored as a float.
            float speed = math.rndRange(1, 5);
            obj[i] = new Object(img, x, y, size, speed);
            obj[i].setXY(direction, x, y);
            if (rot) {
                obj[i].setDirectRotate(1);
                // With rotation on, even indices spin at -1 and odd ones at +1, so neighbours turn
                // opposite ways.
                if (i % 2 == 0) obj[i].setDirectRotate(-1);
            }
        }
        rotation = rot;
    }

    @Override
    public void initObjects(TypedArray imgs, int minSize, int maxSize, int numbers, boolean rot) {
        obj = new Object[numbers];
        int k = 0;
        for (int i = 0; i < obj.length; i++) {

            // Cycles through the images: with 3 images and 7 objects the indices used are
            // 0,1,2,0,1,2,0.
            if (k == imgs.length()) k = 0;
            Drawable d = imgs.getDrawable(k);
            // Each array entry must be a BitmapDrawable, or the cast throws ClassCastException.
            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
            int x = math.rndRange(10, width);
            int y = math.rndRange(10, height);

            int size = math.rndRange(minSize, maxSize);
            float speed = math.rndRange(1, 5);
            obj[i] = new Object(bmp, x, y, size, speed);
            obj[i].setXY(direction, x, y);
            if (rot) {
                obj[i].setDirectRotate(1);
                if (i % 2 == 0) obj[i].setDirectRotate(-1);
            }
            k++;
        }
        rotation = rot;
    }

    public void setRotation(boolean rot) {
    }

    @Override
    public void setXY() {

        for (Object o : obj) {
            int x = math.rndRange(10, width);
            int y = math.rndRange(10, height);
            o.setXY(direction, x, y);
        }

    }

    @Override
    public void setSpeed(float minSpeed, float maxSpeed) {
        for (Object o : obj) {

            // The bounds are truncated to int, so a range of 1.5 to 4.9 becomes rndRange(1,4).
            float speed = math.rndRange((int) minSpeed, (int) maxSpeed);

            o.setSpeed(speed);
        }
    }

    @Override
    public void animate(Canvas c) {

        // Only draws; positions and angles change only when update is called.
        if (rotation) rotate(c);
        else draw(c);
    }

    @Override
    public void update() {

        for (Object o : obj) {
            o.update();
        }
    }


    public void rotate(Canvas c) {

        for (Object o : obj) {
            o.rotateAndDraw(c);
        }
    }

    @Override
    public void draw(Canvas c) {

        for (Object o : obj) {
            o.draw(c);
        }
    }

}
