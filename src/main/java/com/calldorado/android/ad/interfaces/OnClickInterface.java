package com.calldorado.android.ad.interfaces;

/**
 * Told when the user leaves a screen through one of its controls, so the screen keeps its ad.
 */
public interface OnClickInterface {
    void onAdClicked();
}
