/*
 * Static helpers for the caller-ID screens: a pressed/normal colour selector, active-network
 * checks through ConnectivityManager, the status bar height in pixels, and a fresh view id. Both
 * network methods go through activeNetwork, so a missing ConnectivityManager reads as no network.
 */
package app.blocklist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Screen and network helpers of the caller-ID screens.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * A background that shows pressedColor while pressed and normalColor otherwise.
     */
    public static Drawable createSelector(String pressedColor, String normalColor) {
        // State sets are matched in order, so the pressed state must come before the empty
        // catch-all set, which would otherwise match every state.
        StateListDrawable selector = new StateListDrawable();
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor(pressedColor)));
        selector.addState(new int[]{}, new ColorDrawable(Color.parseColor(normalColor)));
        return selector;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The state of the active network, DISCONNECTED when there is none.
     */
    public static NetworkInfo.State getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the dimension up in the platform's own resources; an id of 0 means it was not
        // found and yields a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void assignId(View view) {
        view.setId(View.generateViewId());
    }
}
