package common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Gives a view the pressed ripple background of the title bar icons.
 */
public class RippleHelper {

    public void applyRipple(Context context, View view) {
        // With null content the view stays transparent until pressed. The white mask only bounds
        // the ripple to the view. RippleDrawable needs API 21.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#D4D4D4")), null, new ColorDrawable(Color.WHITE)));
    }
}
