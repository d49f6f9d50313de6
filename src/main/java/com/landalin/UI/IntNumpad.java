/*
 * Shows a popup integer keypad inside a Window: a result strip on the top row, twelve keys in a 3
 * by 4 grid, and Cancel and OK halves on the bottom row, six equal rows in all. A touch goes
 * through setResult, which calls getStrValue. getStrValue finds the hit key via clickedItem and
 * edits the digit string, and setResult then clamps the parsed number to limit. Draw needs the
 * keys and both buttons to be in place.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.landalin.utilities.Graphics;

public class IntNumpad extends Window {
    Button okButton;
    Button cancelButton;
    Button[] keys;
    private int interval;
    private int offset;
    Paint butPaint;
    Paint linePaint;
    int radius;
    int keyWidth;
    int keyHeight;
    int digCount = 0;
    int digLimit;
    float value = 0F;
    String strValue = "0";
    Context context;
    Title result;
    int limit;
    Rect okRect;
    int scrWidth;
    int scrHeight;

    public IntNumpad(Context context, Typeface face, float txtSize, int cx, int cy, int w, int h, int bs, int r, ColorTheme theme) {
        super(cx, cy, w, h, bs, r, theme, true);
        // Rounds height down to a multiple of six so all rows match, then re-centres the box on
        // cy. For h 500, rows are 83 and height is 498.
        int keysHeight = height / 6;
        height = keysHeight * 6;
        bRect.top = cy - height / 2;
        bRect.bottom = cy + height / 2;
        result = new Title(strValue, face, txtSize, theme.titleBackColor, theme.backColor, width, keysHeight);
        result.setLeftTop(bRect.left, bRect.top);
        // width/2 is the button width that setButtons uses. createKeys later sets keyWidth to
        // width/3, so setButtons must run before setKeys to get half-width buttons.
        keyWidth = width / 2;
        keyHeight = height / 6;
    }

    public void setButtons(Context context, String cancel, String ok, Typeface face, float txtSize, ColorTheme theme, int clickSound) {
        float left = bRect.left;
        // Both buttons sit in the bottom row, Cancel at the left edge and OK starting at center_x.
        float top = bRect.bottom - keyHeight;
        cancelButton = new Button(context, cancel, txtSize, theme.titleBackColor, face, left, top, keyWidth, keyHeight, theme.backColor, theme.titleBackColor, clickSound);
        left = center_x;
        okButton = new Button(context, ok, txtSize, theme.titleBackColor, face, left, top, keyWidth, keyHeight, theme.backColor, theme.titleBackColor, clickSound);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setDigLimit(int digLimit) {
        this.digLimit = digLimit;
    }

    protected void createKeys() {
        keyWidth = width / 3;
        keyHeight = height / 6;
        keys = new Button[12];
    }

    public void setKeys(Context context, int backIcon, Typeface face, float txtSize, ColorTheme theme, int clickSound) {
        createKeys();
        int k = 0;
        // k is the slot and index is the digit label. Slot 2 holds the backspace icon, and index
        // is stepped back there. So slots 0 and 1 show 0 and 1, each slot k from 3 to 10 shows
        // k-1, and slot 11 is blank.
        for (int j = 0, index = 0; j < 4; j++)
            for (int i = 0; i < 3; i++, index++) {
                String txt = Integer.toString(index);
                float left = bRect.left + i * keyWidth;
                // Key rows start just under the result strip, shifted down 2 pixels.
                float top = result.getBottom() + j * keyHeight + 2;
                if (k == 2) {
                    Bitmap bmpUn = BitmapFactory.decodeResource(context.getResources(), backIcon);
                    // Passes white and theme.lightColor to Graphics.replacePixels for the
                    // unpressed icon; the pressed icon stays as decoded.
                    bmpUn = Graphics.replacePixels(bmpUn, 0xFFFFFFFF, theme.lightColor);
                    Bitmap bmpPr = BitmapFactory.decodeResource(context.getResources(), backIcon);
                    keys[k] = new Button(context, left, top, keyWidth, keyHeight, bmpUn, bmpPr, clickSound);
                    index--;
                } else if (k == (keys.length - 1)) {//means the last key
                    txt = "";
                    keys[k] = new Button(context, txt, txtSize, theme.titleBackColor, face, left, top, keyWidth, keyHeight, theme.backColor, theme.titleBackColor, clickSound);
                } else {
                    keys[k] = new Button(context, txt, txtSize, theme.titleBackColor, face, left, top, keyWidth, keyHeight, theme.backColor, theme.titleBackColor, clickSound);
                }
                k++;
            }
    }

    public boolean okClicked(float x, float y) {
        boolean okClicked = false;
        if (okButton.Click(x, y)) {
            Close();
            okClicked = true;
        }
        return okClicked;
    }

    public boolean cancelClicked(float x, float y) {
        boolean cClicked = false;
        if (cancelButton.Click(x, y)) {
            Close();
            cClicked = true;
        }
        return cClicked;
    }

    /**
     * Returns the first slot whose key contains the point, or -1 if none does.
     */
    protected int clickedItem(float x, float y) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].Click(x, y)) return i;
        }
        return -1;
    }

    public String getStrValue(float x, float y) {
        int key = clickedItem(x, y);
        // Ignores misses and the blank slot 11. Backspace keeps "0", turns a single digit into "0"
        // and otherwise drops the last digit. On "0", a digit replaces it, so no leading zeros
        // appear. Otherwise a digit is appended only while digCount is below digLimit, which is 0
        // until setDigLimit. For example, "12" with digLimit 3 and slot 5 gives "124".
        if (key != -1 && key != keys.length - 1) {
            if (key == 2) {
                if (strValue.equalsIgnoreCase("0")) ;
                else {
                    if (strValue.length() == 1) strValue = "0";
                    else strValue = strValue.substring(0, strValue.length() - 1);
                }
            } else if (strValue.equalsIgnoreCase("0")) {
                if (key > 2) strValue = Integer.toString(key - 1);
                else strValue = Integer.toString(key);
            } else if (digCount < digLimit) {
                if (key > 2)
                    strValue += Integer.toString(key - 1);
                else
                    strValue += Integer.toString(key);
            }
            digCount = strValue.length();
        }
        return strValue;
    }

    public void setResult(float x, float y) {
        result.title = getStrValue(x, y);
        // Only value and the shown title are clamped: with limit 100, typing 250 shows 100 while
        // strValue keeps "250". limit is 0 until setLimit is called.
        value = Float.parseFloat(result.title);
        if (value > limit) value = limit;
        result.title = Integer.toString((int) value);
    }

    public void setZeroResult() {
        result.title = "0";
        strValue = "0";
        value = 0;
    }

    public float getValue() {
        return value;
    }

    private void delay(long mills) {

    }

    public void Show(Canvas CVS) {
        // Draws only while the Window reports itself open.
        if (isOpened()) this.Draw(CVS);
    }

    public void Draw(Canvas CVS) {
        super.Draw(CVS);
        result.Draw(CVS);
        float left = bRect.left;
        float right = bRect.right;
        // Separator under the result strip, inset width/40 on each side, so 10 px when width is
        // 400.
        CVS.drawLine(left + width / 40, result.getBottom(), right - width / 40, result.getBottom(), borderPaint);
        for (int i = 0; i < keys.length; i++)
            keys[i].Draw(CVS);
        left = bRect.left;
        right = bRect.right;
        float bottom = bRect.bottom;
        // Separator above the button row, one result height up from the bottom.
        CVS.drawLine(left + width / 40, bottom - result.getHeight(),
                right - width / 40, bottom - result.getHeight(), borderPaint);
        okButton.Draw(CVS);
        cancelButton.Draw(CVS);
        left = center_x;
        bottom = bRect.bottom;
        right = center_x;
        float top = bottom - result.getHeight();
        bottom = bRect.bottom;
        // Vertical divider between Cancel and OK at center_x, inset width/40 at each end.
        CVS.drawLine(left, top + width / 40, right, bottom - width / 40, borderPaint);
    }
}
