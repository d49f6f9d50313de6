package com.calldorado.android.ad.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place on a screen that holds its banner.
 */
public class AdViewContainer extends FrameLayout {

    public AdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
