/*
 * Provides nine fixed color palettes and copies one of them into named public color fields that
 * drawing code reads. THEME holds one row of thirteen ARGB values per palette, indexed by the
 * constants RED through ORANGE, and setColors maps each column to one field. setTheme runs
 * setButtons with a Context before setColors. The copy constructor duplicates the theme index and
 * all thirteen color fields but none of the Bitmap fields.
 */
package com.landalin.UI;

import android.content.Context;
import android.graphics.Bitmap;

public class ColorTheme {

   /**
    * Each constant is a row index into THEME, so the constants and the row order must stay in
    * step.
    */
   public static final int RED	  = 0;
   public static final int GOLD	  = 1;
   public static final int GREEN  = 2;
   public static final int CYAN   = 3;
   public static final int BLUE	  = 4;
   public static final int PURPLE = 5;
   public static final int PINK	  = 6;
   public static final int BLACK  = 7;
   public static final int ORANGE = 8;
   
   /**
    * setColors fixes the column order in every row: 0 titleBackColor, 1 backColor, 2
    * titleTxtColor, and so on to 12 darkColor. For example, THEME[GOLD][0] = 0xFFDF8000 becomes
    * titleBackColor. Column 8 (butIndexColor) has alpha 0 in every row, so it is fully
    * transparent.
    */
   public static final int[][] THEME = {
	   				{0xFF760000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF760000, 0xFF760000, 0xFFFFFFFF, 0xFF760000, 
	   					0x00000000, 0xFF09B1FF, 0xFFFFBCBC, 0xFFFD0404, 0xFF320101 },//red
	   				{0xFFDF8000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF760000, 0xFFDF8000, 0xFFFFFFFF, 0xFFDF8000,
	   					0x00000000, 0xFFDF0000, 0xFFFFE4A5, 0xFFFFD800, 0xFF4C1D00 },//gold
						{0xFF007633, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF007633, 0xFF007633, 0xFFFFFFFF, 0xFF007633,
							0x00000000, 0xFFFFB709, 0xFFC1FFBC, 0xFF21FE04, 0xFF01320D },//green
						{0xFF016668, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF00A2A6, 0xFF00A2A6, 0xFFFFFFFF, 0xFF00A2A6,
							0x00000000, 0xFF00E105, 0xFF99FFF6, 0xFF05F5FB, 0xFF013C3D },//cyan
						{0xFF000876, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF000876, 0xFF000876, 0xFFFFFFFF, 0xFF000876,
							0x00000000, 0xFFFF09F1, 0xFFBCE0FF, 0xFF021AFC, 0xFF000439 },//blue
						{0xFF8200B3, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF8200B3, 0xFF8200B3, 0xFFFFFFFF, 0xFF000876,
							0x00000000, 0xFF02FE14, 0xFFEDBCFF, 0xFFD906FF, 0xFF330046 },//purple
						{0xFFAD007E, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFDA03A0, 0xFFDA03A0, 0xFFFFFFFF, 0xFFDA03A0,
							0x00000000, 0xFF00D4FA, 0xFFFFC6F0, 0xFFFE60D3, 0xFF4E0023 },//pink
						{0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFF000000,
							0x00000000, 0xFFFF0000, 0xFFC8C8C8, 0xFF838080, 0xFF000000 },//black
						{0xFFDF6400, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFF9E4A00, 0xFFF97103, 0xFFFFFFFF, 0xFFFF8A2B,
							0x00000000, 0xFFDF4900, 0xFFFFC9A5, 0xFFFFAE00, 0xFF4C1900 }//orange
   };
   
   public int theme;
   public Bitmap buttOk;
   public Bitmap buttOkPress;
   public Bitmap buttPlay;
   public Bitmap buttPlayPress;
   public int titleBackColor;
   public int backColor;
   public int titleTxtColor;
   public int itemTxtColor;
   public int itemValColor;
   public int itemSelectedBorderColor;
   public int itemNonSelectedBorderColor;
   public int subTitle;
   public int butIndexColor;
   public int hilightText;
   public int softLightColor;
   public int lightColor;
   public int darkColor;


	/**
	 * Leaves every field at zero: theme reads as RED, yet each color is 0x00000000 until setColors
	 * or setTheme runs.
	 */
	public ColorTheme() {}
   
	public ColorTheme(int theme) {
		setColors(theme);
	}
   
	public ColorTheme(ColorTheme ct) {
		this.theme = ct.theme;
		this.titleBackColor = ct.titleBackColor;
		this.backColor = ct.backColor;
		this.titleTxtColor = ct.titleTxtColor;
		this.itemTxtColor = ct.itemTxtColor;
		this.itemValColor = ct.itemValColor;
		this.itemSelectedBorderColor = ct.itemSelectedBorderColor;
		this.itemNonSelectedBorderColor = ct.itemNonSelectedBorderColor;
		this.subTitle = ct.subTitle;
		this.butIndexColor = ct.butIndexColor;
		this.hilightText = ct.hilightText;
		this.softLightColor = ct.softLightColor;
		this.lightColor = ct.lightColor;
		this.darkColor = ct.darkColor;
	}
   
	public ColorTheme(Context context, int theme) {
		setTheme(context, theme);
	}
   
	public void setTheme(Context context, int theme) {
		setButtons(context, theme);
		setColors(theme);
	}

	public void setButtons(Context context, int theme) {
	}
	
	/**
	 * theme must lie in 0..8. Any other index throws ArrayIndexOutOfBoundsException at the first
	 * THEME lookup, after this.theme already holds that index and with every color left unchanged.
	 */
	public void setColors(int theme) {
		this.theme = theme;
		titleBackColor = THEME[theme][0];
		backColor = THEME[theme][1];
		titleTxtColor = THEME[theme][2];
		itemTxtColor = THEME[theme][3];
		itemValColor = THEME[theme][4];
		itemSelectedBorderColor = THEME[theme][5];
		itemNonSelectedBorderColor = THEME[theme][6];
		subTitle = THEME[theme][7];
		butIndexColor = THEME[theme][8];
		hilightText = THEME[theme][9];
		softLightColor = THEME[theme][10];
		lightColor = THEME[theme][11];
		darkColor = THEME[theme][12];
	}
   
}
