package com.calldorado.android.ui.views;

import android.graphics.Typeface;

/**
 * Fixed look of the title bar: sizes in dp, text size in sp.
 */
public class HeaderViewAttr {

    public int getHeight() {
        return 48;
    }

    public int getIconWidth() {
        return 32;
    }

    public int getIconHeight() {
        return 32;
    }

    public int getTextStyle() {
        return Typeface.BOLD;
    }

    public float getTextSize() {
        return 18;
    }

    public float getShadowRadius() {
        return 1;
    }

    public float getShadowDx() {
        return 1;
    }

    public float getShadowDy() {
        return 1;
    }
}
