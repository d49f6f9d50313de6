/*
 * Drags a floating window view with the finger and decides on release whether to dismiss it or
 * keep it. A swipe moves the view sideways through its X translation, and a vertical drag moves
 * the whole window by changing its Y layout parameter. On ACTION_DOWN it records the start points,
 * and on ACTION_MOVE it applies the offsets and locks onto one axis once a 50dp threshold is
 * passed. It also notes whether the window touches the top or bottom screen edge. On ACTION_UP it
 * either animates the view out and calls the controller's dismiss, or snaps it back and stores the
 * vertical position in the window preferences.
 */
package app.blocklist;

import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.android.ui.wic.AbstractWIC;

/**
 * This class is responsible for taking care of touch events
 * in the WIC and act appropriately, depending on what kind
 * of action (translation or dismiss) the event
 * represents.
 */
public class WicTouchListener implements View.OnTouchListener {
    private static final String TAG = WicTouchListener.class.getSimpleName();

    private Context context;
    private final GestureDetector gestureDetector;
    private RelativeLayout layout;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * The window's y and the finger's raw coordinates, captured on ACTION_DOWN. Each move is
     * computed from these rather than from the previous move.
     */
    private int initialWindowY;
    private int initialWindowX;
    private float touchStartY;
    private float touchStartX;
    /**
     * Axis locks for the current gesture. They are set once movement passes touchSlop and cleared
     * on ACTION_UP.
     */
    private boolean isHorizontalDrag = false;
    private boolean isVerticalDrag = false;
    /**
     * Set on each move when the view sits exactly at the status bar or the bottom of the screen.
     * ACTION_UP reads them to pick which position to store.
     */
    private boolean atTopEdge = false;
    private boolean atBottomEdge = false;
    private AbstractWIC wic;
    /**
     * Movement threshold in pixels, equal to 50dp rounded up. For example, at density 2.625 it is
     * 131.25, which becomes 132.
     */
    private int touchSlop;
    private int screenHeight;
    private int screenWidth;

    /**
     * Told to dismiss only after the swipe-out animation has finished.
     */
    private WicController callback;

    public WicTouchListener(Context context,
                            GestureDetector gestureDetector,
                            WindowManager windowManager,
                            WindowManager.LayoutParams layoutParams,
                            RelativeLayout layout,
                            AbstractWIC wic,
                            WicController callback) {
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.layout = layout;
        this.wic = wic;
        this.callback = callback;

        // Converted once here so that each move event compares against a precomputed pixel value.
        touchSlop = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F,
                context.getResources().getDisplayMetrics()));

        Display display = windowManager.getDefaultDisplay();
        // Screen size is read once, when the listener is built. Later moves and releases all
        // measure against these values.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

    /**
     * Returns true when the event is consumed. It returns false for actions it does not handle, or
     * when the layout or the view is missing during a move.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture detector gets the event first.
        if (gestureDetector.onTouchEvent(event)) {
            // The gesture detector took the event, for example a fling, so none of the drag logic
            // below runs for it.
            AppLogger.info(TAG, "RETURNING WIC FLING");
            return true;
        }

        switch(event.getAction()) {
            // Only start values are recorded here. Nothing moves until the first ACTION_MOVE.
            case MotionEvent.ACTION_DOWN:
                // Remember our initial Y-position of the layout.
                initialWindowY = layoutParams.y;
                // Remember starting point for translation.
                touchStartY = event.getRawY();

                // Remember our initial X-position of the layout.
                initialWindowX = layoutParams.x;
                // Remember starting point for translation.
                touchStartX = event.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
                // Dismisses when the sideways offset is more than half the screen width and the
                // finger moved less than 150dp vertically. For example, with width 1080 and
                // density 2, an offset of -600 is above 540 and a vertical move of 120 is under
                // 300, so the view is dismissed.
                if (Math.abs(TranslationCompat.NEEDS_PROXY ? TranslationCompat.wrap(wic).getTranslationX() : wic.getTranslationX()) > screenWidth / 2
                        && Math.abs((int) event.getRawY() - (int) touchStartY) < (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0F, context.getResources().getDisplayMetrics()))) {
                    boolean swipeOutToLeft = false;
                    // A negative translation shows "-" in its string form, and that marks a swipe
                    // to the left.
                    if (String.valueOf(TranslationCompat.NEEDS_PROXY ? TranslationCompat.wrap(wic).getTranslationX() : wic.getTranslationX()).contains("-")) {
                        swipeOutToLeft = true;
                    }

                    // The controller's dismiss runs from the animation's end callback, so the view
                    // stays on screen until it has slid out.
                    WicAnimator.animateOut(wic, swipeOutToLeft, new WicAnimator.WicAnimatorCallback() {
                        @Override
                        public void onAnimationEnd() {
                            callback.dismiss();
                        }
                    });
                } else {
                    // Not a dismissal, so the view slides back horizontally and its vertical
                    // position is saved.
                    WicAnimator.animateBack(wic);
                    if (atTopEdge) {
                        AppLogger.debug(TAG, "WIC SCREEN save top position at 0");
                        // At the top edge, 0 is stored, which is the same origin the general case
                        // below measures from.
                        AppSettings.getInstance(context.getApplicationContext()).getWicPrefs().setWicPosition(0);
                    } else if (atBottomEdge) {
                        AppLogger.debug(TAG, "WIC SCREEN save bottom position at " + (screenHeight - (wic.getHeight() + StatusBarUtil.getStatusBarHeight(context))));
                        // The bottom position is the screen height minus the view height and the
                        // status bar height. For example, 1920 - (400 + 72) gives 1448.
                        AppSettings.getInstance(context.getApplicationContext()).getWicPrefs().setWicPosition(screenHeight - (wic.getHeight() + StatusBarUtil.getStatusBarHeight(context)));
                    } else {
                        try {
                            // Save the current on-screen position of the layout.
                            if (layout != null) {
                                // The on-screen y minus the status bar height is stored, so that a
                                // view just under the status bar maps to 0.
                                int[] location = new int[2];
                                layout.getLocationOnScreen(location);
                                AppSettings.getInstance(context.getApplicationContext())
                                        .getWicPrefs().setWicPosition(location[1] - StatusBarUtil.getStatusBarHeight(context));
                                AppLogger.debug(TAG, "WIC SCREEN save position at " + location[1]);
                            }
                        } catch (IllegalArgumentException e) {
                            AppLogger.error(TAG, "windowManager IllegalArgumentException ", e);
                        }
                    }

                    // Marked as saved after every release that does not dismiss, even when the
                    // layout was null and no position was written.
                    AppSettings.getInstance(context.getApplicationContext()).getWicPrefs()
                            .setPositionSaved(true);
                }
                // Runs after both branches, so the next gesture starts with neither axis locked.
                isVerticalDrag = false;
                isHorizontalDrag = false;
                return true;
            // Both offsets are applied first and the locks are checked afterwards, so the move
            // that crosses the threshold still moves the view on both axes.
            case MotionEvent.ACTION_MOVE:
                // Calculate the X- and Y-coordinates of the view.
                if (layout != null && wic != null) {
                    if (!isHorizontalDrag) {
                        // For example, with an initial y of 300 and the finger going from 800 to
                        // 900, the new y is 400.
                        layoutParams.y = initialWindowY + (int) (event.getRawY() - touchStartY);
                    }
                    if (!isVerticalDrag) {
                        if (TranslationCompat.NEEDS_PROXY) {
                            TranslationCompat.wrap(wic).setTranslationX(initialWindowX + (int) (event.getRawX() - touchStartX));
                        } else {
                            wic.setTranslationX(initialWindowX + (int) (event.getRawX() - touchStartX));
                        }
                    }

                    // A horizontal swipe past the threshold freezes vertical window movement for
                    // the rest of the gesture.
                    if (Math.abs((int) event.getRawX() - (int) touchStartX) > touchSlop) {
                        isHorizontalDrag = true;
                    }
                    // A vertical drag past the threshold stops sideways movement and resets the
                    // translation to 0, so the view returns to its column.
                    if (Math.abs((int) event.getRawY() - (int) touchStartY) > touchSlop) {
                        isVerticalDrag = true;
                        if (TranslationCompat.NEEDS_PROXY) {
                            TranslationCompat.wrap(wic).setTranslationX(0f);
                        } else {
                            wic.setTranslationX(0f);
                        }
                    }

                    try {
                        // Check if we'd touch our edges when updating view layout.
                        if (layout != null) {
                            int[] location = new int[2];
                            layout.getLocationOnScreen(location);
                            // These are exact comparisons made before this move's update is
                            // applied. The flags therefore describe where the view was just before
                            // this event.
                            if (location[1] == StatusBarUtil.getStatusBarHeight(context)) {
                                atTopEdge = true;
                            } else {
                                atTopEdge = false;
                            }
                            if (location[1] + wic.getHeight() == screenHeight) {
                                atBottomEdge = true;
                            } else {
                                atBottomEdge = false;
                            }
                            // Applies the new y to the window. Horizontal motion does not need
                            // this call because it uses the view's translation.
                            windowManager.updateViewLayout(layout, layoutParams);
                        }
                    } catch (IllegalArgumentException e) {
                        // The window manager throws this when, for example, the layout is not
                        // attached to it. The move is then skipped but still treated as consumed.
                        AppLogger.error(TAG, "windowManager IllegalArgumentException ", e);
                    }
                    return true;
                }
                // With no layout or view, the move is not consumed and nothing changes.
                return false;
        }
        // Other actions, such as ACTION_CANCEL, go unhandled and leave the drag flags as they
        // were.
        return false;
    }
}
