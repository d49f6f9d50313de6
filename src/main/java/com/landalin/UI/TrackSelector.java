/*
 * A ThemeSelector whose center image is replaced by the okButton bitmap, scaled to a quarter of
 * the width.
 */
package com.landalin.UI;

import android.content.res.TypedArray;
import android.graphics.Bitmap;

public class TrackSelector extends ThemeSelector {


	public TrackSelector(TypedArray itemList,
			Bitmap okButton, float okSize, int x, int y, int w, int h,
			int bw, int br, ColorTheme theme) {
		super(itemList, okSize, x, y, w, h, bw, br, theme);
		setCurItemImg(okButton);

	}

}
