package app.blocklist;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.wic.WICLayoutResourceBased;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

/**
 * The in-call overlay ("WIC"): a window over the call screen with the caller's name and number,
 * placed where the user last left it, or where the theme says.
 */
public class WicController {
    private static final String TAG = WicController.class.getSimpleName();
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private RelativeLayout layout;
    private WICLayoutResourceBased wic;

    /**
     * Builds the overlay and puts its window on the screen.
     */
    public void init(Context context) {
        // Tears down any earlier overlay first, so calling init twice never leaves two windows.
        destroy();
        // The application context keeps the overlay from holding on to a caller's activity.
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        wic = new WICLayoutResourceBased(this.context);
        layout = new RelativeLayout(this.context);
        layout.addView(wic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // From Android 8.0, app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the call screen below.
        params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        // With TOP gravity, y is the distance in pixels from the top edge.
        params.y = position();
        GestureDetector gestures = new GestureDetector(this.context, new GestureDetector.SimpleOnGestureListener());
        layout.setOnTouchListener(new WicTouchListener(this.context, gestures, windowManager, params, layout, wic, this));
        windowManager.addView(layout, params);
    }

    /**
     * The stored y (where the user left the overlay, or a WIC_POSITION broadcast put it), else the
     * theme's position: top, a third or two thirds down the screen.
     */
    private int position() {
        WicPrefs prefs = AppSettings.getInstance(context).getWicPrefs();
        // A nonzero stored y counts even without the saved flag. A saved y of 0 is used only
        // through the flag.
        if (prefs.isPositionSaved() || prefs.getWicPosition() != 0) return prefs.getWicPosition();
        int height = context.getResources().getDisplayMetrics().heightPixels;
        switch (XMLAttributes.getInstance(context).getWicPosition()) {
            case MIDDLE:
                // On a 1920-pixel-high screen, MIDDLE gives 640 and BOTTOM gives 1280.
                return height / 3;
            case BOTTOM:
                return height * 2 / 3;
            default:
                return 0;
        }
    }

    public void showSearch(Search search) {
        Item item = Search.getItem(search);
        // Nothing changes before init, after destroy, or when the search has no item.
        if (wic == null || item == null) return;
        Phone phone = Item.getFirstPhone(item);
        wic.setCallerName(item.isUnknown() ? LocalizedStrings.getInstance().unknownName : item.getName());
        wic.setCallerDescription(phone == null ? "" : phone.getNumber());
        wic.setDataSource(item.getSource(), null);
    }

    public void showMessage(String message, String number) {
        if (wic == null) return;
        wic.setCallerName(message);
        wic.setCallerDescription(number);
    }

    public void showMessage(String message) {
        showMessage(message, "");
    }

    public void show() {
        if (layout != null) layout.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the overlay back where it belongs, as the call goes on.
     */
    public void resume() {
        // updateViewLayout throws for a view that is not attached, so only an attached window is
        // moved.
        if (layout == null || layout.getParent() == null) return;
        params.y = position();
        windowManager.updateViewLayout(layout, params);
    }

    /**
     * Takes the overlay off the screen.
     */
    public void dismiss() {
        // removeView throws for a view that is not attached, hence the parent check; dismissing
        // twice does nothing the second time.
        if (layout != null && layout.getParent() != null) windowManager.removeView(layout);
        AppLogger.d(TAG, "dismissed");
    }

    public void destroy() {
        dismiss();
        // With the views dropped, show and showMessage do nothing until the next init.
        layout = null;
        wic = null;
    }
}
