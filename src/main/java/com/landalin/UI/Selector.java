/*
 * Builds a centered window that holds a vertical Menu with one entry per string, sized so the
 * entries split the window height evenly. One constructor makes text-only entries, and the other
 * also attaches a bitmap to each entry, taken from a TypedArray in the same order. Draw paints the
 * window frame first and then the menu over it.
 */
package com.landalin.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class Selector extends Window {
	public Menu menu;
	
	
	public Selector(Context context, String[] items, Typeface face, int ts, int cx, int cy,
			int w, int h, int bw, int br, ColorTheme theme, int sound) {
		super(cx, cy, w, h, bw, br, theme, true);
		int left = cx - width/2;
		int top = cy - height/2;
		final int menuColor = theme.backColor;
		final int borderColor = theme.backColor;
		final int txtColor = theme.itemTxtColor;
		final int valColor = theme.itemTxtColor;
		final int txtSize = ts;
		int radius = 0;
		int bWidth = 0;
		// Horizontal padding is a twentieth of the width and vertical padding a fortieth of the
		// height; a 400 by 400 window with four items gives padX 20 and padY 10, so entries are
		// 360 wide and 100 - 20 = 80 tall.
		int padX = width/20;
		int padY = height/40;

		menu = new Menu(left+padX, top+padY, width-padX*2, height/items.length-padY*2, radius,
				menuColor, borderColor, borderColor, bWidth);
	
		for(int i=0; i<items.length; i++)
		{
			menu.addItem(context, items[i], null, null, txtSize, txtColor, valColor, face, sound);
		}
		menu.setSeparator(theme.lightColor, 1, 5);
		
	}
	
	public Selector(Context context, String[] items, TypedArray imgs, Typeface face, int ts, int cx, int cy,
			int w, int h, int bw, int br, ColorTheme theme, int sound) {
		super(cx, cy, w, h, bw, br, theme, true);
		int left = cx - width/2;
		int top = cy - height/2;
		final int menuColor = theme.backColor;
		final int borderColor = theme.titleBackColor;
		final int selectedColor = theme.hilightText;
		final int txtColor = theme.itemTxtColor;
		final int valColor = theme.itemTxtColor;
		final int txtSize = ts;
		int radius = br;
		int bWidth = 0;
		int padX = width/20;
		int padY = height/40;
		// Height grows by one padY before the per-item height is computed, and the menu top is
		// offset by the border width instead of padY.
		height += padY;
		menu = new Menu(left+padX, top+bw, width-padX*2, height/items.length-padY, radius,
				menuColor, borderColor, selectedColor, bWidth);

		for(int i=0; i<items.length; i++)
		{
			menu.addItem(context, items[i], null, null, txtSize, txtColor, valColor, face, sound);
			// Each items[i] needs a drawable at index i in imgs, and the cast requires a
			// BitmapDrawable, otherwise the constructor throws.
			Drawable d = imgs.getDrawable(i);
			Bitmap img = ((BitmapDrawable) d).getBitmap();
			menu.getItem(i).setImg(img);
			menu.getItem(i).setImgColor(theme.titleBackColor);
			menu.getItem(i).setTxtPadding(0);
			menu.getItem(i).setImgPadding(width/40);
		}
			menu.setSeparator(theme.lightColor, 1, 5);
		
	}	
	public void setMenu(Menu mn)
	{
		// Stores a new Menu built from mn rather than mn itself.
		menu = new Menu(mn);
	}
	
	@Override
	public void Draw(Canvas c)
	{
		super.Draw(c);
		menu.Draw(c);
		
	}


}
