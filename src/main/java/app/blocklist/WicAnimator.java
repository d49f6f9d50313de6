/*
 * Animates an in-call overlay view sideways over 200 ms: out by a full screen width while it
 * fades, or back to an x offset of zero.
 */
package app.blocklist;

import com.calldorado.android.ui.wic.AbstractWIC;

/**
 * Slides the in-call overlay off the screen, or back into place.
 */
public final class WicAnimator {

    public interface WicAnimatorCallback {
        void onAnimationEnd();
    }

    private WicAnimator() {
    }

    public static void animateOut(AbstractWIC wic, boolean toLeft, final WicAnimatorCallback callback) {
        float width = wic.getResources().getDisplayMetrics().widthPixels;
        // Moving by the display width puts the view fully off screen on the chosen side; the
        // callback runs only once the animation ends.
        wic.animate().translationX(toLeft ? -width : width).alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                callback.onAnimationEnd();
            }
        });
    }

    public static void animateBack(AbstractWIC wic) {
        wic.animate().translationX(0f).setDuration(200);
    }
}
