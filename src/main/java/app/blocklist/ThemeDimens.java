/*
 * Reads the background color, divider height, ratio and divider color from XMLAttributes once, at
 * construction, and serves them to layout code. The colors are returned as stored, while the
 * divider height is converted from dp to pixels on every call using the activity's current display
 * metrics.
 */
package app.blocklist;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.calldorado.android.XMLAttributes;

public final class ThemeDimens {
    Context context;
    private int backgroundColor;
    private int dividerHeightDp;
    private float ratio;
    private int dividerColor;

    protected ThemeDimens(Activity activity) {
        context = activity;
        backgroundColor = XMLAttributes.getInstance(activity).getBackgroundColor();
        dividerHeightDp = XMLAttributes.getInstance(activity).getDividerHeight();
        ratio = XMLAttributes.getInstance(activity).getRatio();
        dividerColor = XMLAttributes.getInstance(activity).getDividerColor();
    }

    protected int getDividerHeight() {
        // The result is rounded up, so 10 dp at density 1.5 gives 15 px and 2.7 px becomes 3.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeightDp, context.getResources().getDisplayMetrics()));
    }

    protected int getBackgroundColor() {
        return backgroundColor;
    }

    protected int getDividerColor() {
        return dividerColor;
    }
}
