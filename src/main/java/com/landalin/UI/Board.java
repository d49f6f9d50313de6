/*
 * A Window that can also draw a title and a body text over its area. Both are Title objects sized
 * from the window's bRect and anchored at its top-left corner. Draw paints the window first, then
 * the title, then the text, so the text ends up on top.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

public class Board extends Window {
    Title title, text;

    public Board(Context ctx, int align, int _margin, int _top, int _width, int _height, int _strokeWidth, int _radius, ColorTheme colors, boolean trans) {
        super(ctx, align, _margin, _top, _width, _height, _strokeWidth, _radius, colors, trans);
    }

    public Board(int _margin, int _top, int _width, int _height, int _strokeWidth, int _radius, ColorTheme colors, boolean trans) {
        super(_margin, _top, _width, _height, _strokeWidth, _radius, colors, trans);
    }

    public Board(Bitmap bmp, int width, int height, int _size, boolean _vertical) {
        super(bmp, width, height, _size, _vertical);
    }
    public  Board(Bitmap bmp, int _percent, boolean _vertical){
        super(bmp, _percent, _vertical);
    }

    public Bitmap getBackImg() {
        return back;
    }

    public void setTitle(String _title, Typeface _tf, float _textSize, int _color) {
        // The title box is the full width but only a third of the height, e.g. a 300x90 rect gives
        // a 300x30 box.
        title = new Title(_title, _tf, _textSize, _color, (int) bRect.width(), (int) bRect.height() / 3);
        title.setLeftTop(bRect.left, bRect.top);
    }

    public void setText(String _text, Typeface _tf, float _textSize, int _color) {
        text = new Title(_text, _tf, _textSize, _color, (int) bRect.width(), (int) bRect.height());
        text.setLeftTop(bRect.left, bRect.top);
    }
    /**
     * Only replaces the string, so the styled setText must have run first, or text is still null.
     */
    public void setText(String _text) {
        text.setTitle(_text);
    }
    public void corectTextCenter(int dx, int dy){
        // Shifts the text box by dx and dy to adjust its centering.
        text.Move(dx, dy);
    }

    @Override
    public void Draw(Canvas canvas) {
        super.Draw(canvas);
        if (title != null)
            title.Draw(canvas);
        if (text != null)
            text.Draw(canvas);
    }
}
