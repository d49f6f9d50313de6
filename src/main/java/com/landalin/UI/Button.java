/*
 * Draws a rectangular on-screen button and hit-tests touches against it. It works in one of two
 * modes. With bitmaps, a pressed and an unpressed image are drawn centered on the button; with
 * plain colors, two filled rectangles and a centered label are drawn. In both modes the pressed
 * look comes from swapping the alpha of two paints: Pick makes the pressed layer opaque and hides
 * the unpressed one, and unPick does the reverse. Draw always paints the pressed layer first, with
 * the unpressed one over it.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.landalin.utilities.Mathematic;
import com.landalin.utilities.SoundManager;

public class Button {

    boolean separator;
    /**
     * left, top, width and height bound the hit area; center_x and center_y anchor the bitmaps,
     * and txtX and txtY are the label's drawing point.
     */
    float left, top, width, height, center_x, center_y, txtX, txtY;
    Bitmap unPressBmp, pressBmp;
    Paint unPressPaint, pressPaint, txtPaint;
    boolean clicked;
    Mathematic math;
    float animCount;
    int pressColor, unPressColor, txtColor, txtPadding;
    String text;
    SoundManager SM;

    /**
     * Ids for sounds in the SoundManager; the shown constructors register only OK.
     */
    public final static int OK = 1;
    public final static int CANCEL = 2;
    public final static int PLUS = 3;
    public final static int MINUS = 4;

    Rect bounds;

    public Button(Context ctx, float _left, float _top, int _width, int _height, Bitmap unPress, Bitmap pressed, int clickSound) {
        math = new Mathematic();
        SM = new SoundManager(ctx);
        SM.add(OK, clickSound);
        left = _left;
        top = _top;
        width = _width;
        height = _height;
        // _width / 2 is integer division, so an odd width puts the center half a pixel left.
        center_x = left + _width / 2;
        center_y = top + _height / 2;

        // Bitmaps are scaled to 70% of the button height, keeping the unpressed image's aspect
        // ratio. For example, height 100 and a 200x140 image give 100x70. The pressed image is
        // forced to the same size.
        int bHeight = (int) (height * 0.7f);
        int bWidth = (int) (unPress.getWidth() * ((float) bHeight / (float) unPress.getHeight()));
        unPressBmp = Bitmap.createScaledBitmap(unPress, bWidth, bHeight, false);
        pressBmp = Bitmap.createScaledBitmap(pressed, bWidth, bHeight, false);
        clicked = false;
        pressPaint = new Paint();
        unPressPaint = new Paint();
        pressPaint.setAlpha(0);
        unPressPaint.setAlpha(255);
        animCount = 0;
    }

    public Button(Context ctx, float _left, float _top, Bitmap unPress, int clickSound) {
        math = new Mathematic();
        SM = new SoundManager(ctx);
        SM.add(OK, clickSound);
        left = _left;
        top = _top;
        // Button size is taken from the bitmap itself.
        width = unPress.getWidth();
        height = unPress.getHeight();
        center_x = left + width / 2;
        center_y = top + height / 2;

        // The one bitmap serves as both layers, so pressed or not the button shows it.
        unPressBmp = Bitmap.createBitmap(unPress);
        pressBmp = unPressBmp;
        clicked = false;
        pressPaint = new Paint();
        unPressPaint = new Paint();
        pressPaint.setAlpha(0);
        unPressPaint.setAlpha(255);
        animCount = 0;
    }

    public float getBottom() {
        return top + height;
    }

    public void setText(int _txtPadding, String txt, int txtSize, int txtColor, Typeface tf) {
        txtPaint = new Paint();
        txtPaint.setDither(true);
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(txtColor);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setTextSize(txtSize);
        txtPaint.setTypeface(tf);
        bounds = new Rect();
        txtPaint.getTextBounds(txt, 0, txt.length(), bounds);
        txtPadding = _txtPadding;
        txtX = left + txtPadding;
        // The baseline sits half the text height below the middle: top 0, height 60 and a
        // 20-pixel-high text give txtY 40. The label is left aligned at the padding.
        txtY = top + (height / 2)+bounds.height()/2;
        text = txt;
    }

    public Button(Context ctx, String txt, Typeface txtFont, float txtSize, float _left, float _top, int _width, int _height, int unPress, int pressed, int clickSound) {
        math = new Mathematic();
        text = txt;
        left = _left;
        top = _top;
        width = _width;
        height = _height;
        center_x = left + _width / 2;
        center_y = top + _height / 2;
        clicked = false;
        pressPaint = new Paint();
        pressPaint.setDither(true);
        pressPaint.setAntiAlias(true);
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setAlpha(0);
        // Paint.setColor also sets alpha from the color, so this overrides the setAlpha(0) just
        // above. Both layers keep the colors' own alpha until Pick or unPick runs.
        pressPaint.setColor(pressed);
        unPressPaint = new Paint();
        unPressPaint.setDither(true);
        unPressPaint.setAntiAlias(true);
        unPressPaint.setStyle(Paint.Style.FILL);
        unPressPaint.setAlpha(255);
        unPressPaint.setColor(unPress);
        txtPaint = new Paint();
        txtPaint.setDither(true);
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setAlpha(255);
        txtPaint.setColor(0xFFffffff);
        // A white background would hide the default white label, so the label takes the pressed
        // color instead.
        if (unPressPaint.getColor() == 0xFFffffff)
            txtPaint.setColor(pressPaint.getColor());
        txtPaint.setTextSize(txtSize);
        txtPaint.setTypeface(txtFont);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        bounds = new Rect();
        txtPaint.getTextBounds(txt, 0, txt.length(), bounds);
        // With Align.CENTER, txtX is the horizontal middle of the button.
        txtX = left + width / 2;
        txtY = top + (height / 2)+bounds.height()/2;
        animCount = 0;
    }

    public Button(Context ctx, String txt, float txtSize, int txtColor, Typeface txtFont, float _left, float _top, int _width, int _height, int unPress, int pressed, int clickSound) {
        math = new Mathematic();
        text = txt;
        left = _left;
        top = _top;
        width = _width;
        height = _height;
        center_x = left + _width / 2;
        center_y = top + _height / 2;
        clicked = false;
        pressPaint = new Paint();
        pressPaint.setDither(true);
        pressPaint.setAntiAlias(true);
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setAlpha(0);
        pressPaint.setColor(pressed);
        unPressPaint = new Paint();
        unPressPaint.setDither(true);
        unPressPaint.setAntiAlias(true);
        unPressPaint.setStyle(Paint.Style.FILL);
        unPressPaint.setAlpha(255);
        unPressPaint.setColor(unPress);
        txtPaint = new Paint();
        txtPaint.setDither(true);
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setAlpha(255);
        // Here the label color comes from the caller, but a white background still replaces it
        // with the pressed color.
        txtPaint.setColor(txtColor);
        if (unPressPaint.getColor() == 0xFFffffff)
            txtPaint.setColor(pressPaint.getColor());
        txtPaint.setTextSize(txtSize);
        txtPaint.setTypeface(txtFont);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        bounds = new Rect();
        txtPaint.getTextBounds(txt, 0, txt.length(), bounds);
        txtX = left + width / 2;
        txtY = top + (height / 2)+bounds.height()/2;
        animCount = 0;
    }

    public float getTop() {
        return top;
    }

    /**
     * Sets the whole color, alpha included, so visibility follows the new color until the next
     * Pick or unPick.
     */
    public void setColor(int color) {
        unPressPaint.setColor(color);
    }

    // Busy-waits for the given number of milliseconds.
    private void delay(long ms) {
        long time = System.currentTimeMillis();
        Long st;
        do {
            st = System.currentTimeMillis();
        }
        while (st < time + ms);
    }

    public boolean Click(float _x, float _y) {

        // Reset on every call, so a miss returns false even after an earlier hit.
        clicked = false;

        if (math.inRect((int) left, (int) top, (int) (left + width), (int) (top + height), _x, _y)) {
            Pick();
            clicked = true;
            // Blocks the calling thread for 100 ms between showing and hiding the pressed state.
            delay(100);
            unPick();
        }
        return clicked;
    }

    public void Pick() {
        pressPaint.setAlpha(255);
        unPressPaint.setAlpha(0);
    }

    public void unPick() {
        pressPaint.setAlpha(0);
        unPressPaint.setAlpha(255);
    }

    public void Draw(Canvas canvas) {
        // pressBmp is non-null only after a bitmap constructor, which picks the drawing mode.
        if (pressBmp != null) {

            canvas.drawBitmap(pressBmp, center_x - pressBmp.getWidth() / 2, center_y - pressBmp.getHeight() / 2, pressPaint);
            canvas.drawBitmap(unPressBmp, center_x - unPressBmp.getWidth() / 2, center_y - unPressBmp.getHeight() / 2, unPressPaint);
        } else {
            // Pressed layer first, unpressed on top; after unPick the unpressed paint is opaque
            // and covers it.
            canvas.drawRect(left, top, left + width, top + height, pressPaint);
            canvas.drawRect(left, top, left + width, top + height, unPressPaint);
            canvas.drawText(text, txtX, txtY, txtPaint);
        }
    }
}
