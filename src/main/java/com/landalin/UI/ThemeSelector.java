/*
 * Shows a ring of selectable theme images around a larger image of the current theme, with an "Ok"
 * label drawn on its center. The constructor lays out one Item per entry of a TypedArray.
 * clickedItem hit-tests the ring, returns the index of the first item touched and enables Ok.
 * Callers pass that index to setCurrentTheme to swap the center image, and use isLocked,
 * setProImgs and unLockAll to manage items that show a small overlay bitmap while locked.
 */
package com.landalin.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.landalin.utilities.Mathematic;

public class ThemeSelector extends Window  {
	int center_x;
	int center_y;
	int radius;
	int size;
	int currentColor;
	boolean okEnabled = false;
	Context context;
	Paint mainBackPaint;
	Paint okPaint;
	Rect okRect;
	
	protected Item[] themeItems;
	public Item currentTheme;
	
	

	public ThemeSelector(TypedArray itemList, float okSize, int x, int y,
			int w, int h, int bw, int br, ColorTheme theme) {
		super(x, y, w, h, bw, br, theme, true);
		Drawable d = null;
		// The theme index in the ColorTheme picks the center image; an index past the end of the
		// array leaves the center Item without a bitmap.
		if (theme.theme < itemList.length()) d = (Drawable) itemList
				.getDrawable(theme.theme);
		if (d != null) {
			currentTheme = new Item(((BitmapDrawable) d).getBitmap(), x, y,
					w / 4);

		} else {
			currentTheme = new Item(x, y, w / 4);

		}

		themeItems = new Item[itemList.length()];
		int item_size = w / 4;
		int items_radius = w / 3;
		int item_cx;
		int item_cy;
		// Angles are whole degrees from integer division, so 5 items sit 72 degrees apart, while 7
		// items get 51 degrees each and leave 54 degrees between the last and the first.
		int angle = 360 / themeItems.length;
		// theme items are laid out evenly on a circle around the center
		for (int i = 0; i < themeItems.length; i++) {
			d = itemList.getDrawable(i);
			item_cx = (int) (x + items_radius
					* Math.cos(Math.toRadians(angle * i)));
			item_cy = (int) (y + items_radius
					* Math.sin(Math.toRadians(angle * i)));
			themeItems[i] = new Item(((BitmapDrawable) d).getBitmap(), item_cx,
					item_cy, item_size);
		}
		okPaint = new Paint();
		okPaint.setDither(true);
		okPaint.setAntiAlias(true);
		okPaint.setColor(Color.WHITE);
		okPaint.setTextSize(okSize);
		okPaint.setTextAlign(Paint.Align.CENTER);
		okPaint.setTypeface(Typeface.DEFAULT_BOLD);
		okPaint.setStyle(Paint.Style.FILL);
		okRect = new Rect();
		// Ok text is measured once here; Draw uses its height to center the label vertically on
		// the current theme item.
		okPaint.getTextBounds("Ok", 0, 2, okRect);
		okDisable();
		// The TypedArray is recycled here, so callers must not read it after construction.
		itemList.recycle();

	}

	public void okEnable() {
		okEnabled = true;
		okPaint.setAlpha(255);
	}

	public void okDisable() {
		okEnabled = false;
		okPaint.setAlpha(150);
	}

	public boolean okEnabled() {
		return okEnabled;
	}
	public void setProImgs(Bitmap proBmp, int start, int end)
	{
		// The range includes end, so setProImgs(b, 2, 4) locks items 2, 3 and 4.
		for(int i=start; i<end+1; i++)
		{
			themeItems[i].setProImg(proBmp);
		}
	}
	protected void setCurItemImg(Bitmap bmp) {
		currentTheme.setImg(bmp);
	}
	
	public void setBorderColor(int color) {
		borderPaint.setColor(color);
	}
	public  void setCurrentTheme(int clr)
	{
		currentTheme.setImg(themeItems[clr].img);
		
	}
	public int clickedItem(float x, float y)
	{
		int theme = -1;
		// The first item whose circle contains the point wins, and a miss leaves Ok in whatever
		// state it already had.
		for(int i=0; i<themeItems.length; i++)
		{
			if (themeItems[i].Click(x, y)) {
				okEnable();
				theme = i;
				break;
			}
		}
		return theme;
		
	}
	public boolean isLocked(int i)
	{
		return themeItems[i].locked;
		
		
	}
	public void unLockAll()
	{
		for(int i=0; i<themeItems.length; i++)
		{
			themeItems[i].locked = false;
			themeItems[i].proImg = null;
		}
		
	}
	public class Item {
		Mathematic math = new Mathematic();
		int center_x;
		int center_y;
		int size;
		int radius;
		Boolean locked;
		Bitmap img;
		Bitmap proImg;

		public Item(Bitmap itemImg, int cx, int cy, int s) {
			center_x = cx;
			center_y = cy;
			size = s;
			radius = size / 2;
			locked = false;
			// Every image is scaled to a size by size square with filtering off.
			img = Bitmap.createScaledBitmap(itemImg, size, size, false);

		}

		public Item(int cx, int cy, int s) {
			center_x = cx;
			center_y = cy;
			size = s;
			radius = size / 2;
			
		}

		public void setImg(Bitmap itemImg) {
			img = Bitmap.createScaledBitmap(itemImg, size, size, false);
		}
		protected void setProImg(Bitmap bmp) {
			locked = true;
			int proSize = size / 3;
			// The lock overlay is a third of the item size and is drawn from the item's top-left
			// corner.
			proImg = Bitmap.createScaledBitmap(bmp, proSize, proSize, true);
		}

		public Bitmap getImg() {
			return img;
		}

		public void setItem(int clr) {

		}

		public boolean Click(float x, float y) {
			boolean clicked = false;

			// The hit test passes the item's half-size radius and its center to
			// Mathematic.inCircle.
			if (math.inCircle(radius, center_x, center_y, x, y)) {
				clicked = true;
			}

			return clicked;
		}

		public void DrawOk(Canvas c) {

		}

		public void Draw(Canvas c) {

			c.drawBitmap(img, center_x - radius, center_y - radius, null);
			if(proImg!=null && locked)c.drawBitmap(proImg, center_x - radius, center_y - radius,
					null);

		}

	}

	@Override
	public void Draw(Canvas c) {
		// The window background goes first, then the current theme, the Ok label over it, and the
		// ring items last.
		super.Draw(c);
		currentTheme.Draw(c);
		c.drawText("Ok", currentTheme.center_x, currentTheme.center_y + okRect.height()/2, okPaint);
		for (Item i : themeItems) {
			i.Draw(c);
		}
	}

}
