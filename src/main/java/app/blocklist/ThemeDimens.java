package app.blocklist;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import com.calldorado.android.XMLAttributes;

/**
 * Reads its values once from XMLAttributes at construction. Later changes there are not seen.
 */
public final class ThemeDimens {
    Context context;
    private int defaultSize;
    private int dpValue;
    private float ratio;
    private int maxSize;

    protected ThemeDimens(Activity activity) {
        context = activity;
        defaultSize = ((XMLAttributes.getInstance(activity)).getBackgroundColor());
        dpValue = ((XMLAttributes.getInstance(activity)).getDividerHeight());
        ratio = ((XMLAttributes.getInstance(activity)).getRatio());
        maxSize = ((XMLAttributes.getInstance(activity)).getDividerColor());
    }

    protected int getDividerHeight() {
        Context context = this.context;
        // Unit 1 is dip. The result is rounded up, so 10 dp at density 1.5 gives 15 px and 2.7 px
        // becomes 3.
        return (int) Math.ceil(TypedValue.applyDimension(1, dpValue, context.getResources().getDisplayMetrics()));
    }

    protected int getBackgroundColor() {
        return defaultSize;
    }

    protected int getDividerColor() {
        return maxSize;
    }
}
