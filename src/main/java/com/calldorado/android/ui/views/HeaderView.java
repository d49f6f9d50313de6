/*
 * Builds the horizontal title bar from left to right: an optional app icon, the header text, a
 * settings icon and an optional close icon. All of them are styled from XMLAttributes and
 * HeaderViewAttr. Every child is made in init, which both constructors call. The text takes all
 * the width that is left, which pushes the icons to the right end. Tapping settings notifies the
 * optional OnClickInterface and opens SettingsActivity, and tapping close finishes the hosting
 * Activity. A header built with SHOW_SETTINGS_STYLE also gets a save text view, which
 * addSettingsStyle shows in place of the icons.
 */
package com.calldorado.android.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.blocklist.AppLogger;
import app.blocklist.LocalizedStrings;
import app.blocklist.ResourceLoader;
import common.RippleHelper;
import app.blocklist.StatusBarUtil;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.interfaces.OnClickInterface;
import com.calldorado.android.ui.SettingsActivity;

public class HeaderView extends LinearLayout {

    private static final String TAG = HeaderView.class.getSimpleName();
    private ImageView mSettingsIcon;
    private ImageView mCloseIcon;
    private TextView mSave;
    /**
     * Supplies the icon size, text size and style, and shadow values, in dp or sp; each header has
     * its own instance.
     */
    private HeaderViewAttr headerViewAttr = new HeaderViewAttr();
    LayoutParams settingsParams;
    LayoutParams closeParams;
    /**
     * Optional; it stays null with the three-argument constructor, and settings taps then only
     * open SettingsActivity.
     */
    private OnClickInterface callback;
    /**
     * Used to start SettingsActivity and, cast to Activity, to finish the screen when close is
     * tapped.
     */
    Context mContext;

    /**
     * Create this manually
     */
    public HeaderView(Context context, OnClickInterface callback) {
        super(context);
        this.callback = callback;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This constructor never creates the save view, so addSettingsStyle must not be called on
        // a header built this way.
        init(context, false);
    }

    /**
     * SHOW_SETTINGS_STYLE creates the save text view
     */
    public HeaderView(Context context, AttributeSet attrs, final boolean SHOW_SETTINGS_STYLE) {
        super(context, attrs);
        this.mContext = context;
        init(context, SHOW_SETTINGS_STYLE);


    }

    private void init(final Context context, final boolean SHOW_SETTINGS_STYLE) {
        this.mContext = context;
        setTag(TAG);
        // In the layout editor only the tag is set; no attributes are read and no children are
        // added.
        if (this.isInEditMode()) {
            return;
        }
        setBackgroundColor(XMLAttributes.getInstance(context).getHeaderBackgroundColor());

        /**
         * the title bar icon
         */
        final ImageView appIcon = new ImageView(context);
        XMLAttributes att = XMLAttributes.getInstance(getContext());
        if (att.isHeaderIconShown()) {
            if (att.useCustomIcon()) {
                // The custom icon is looked up by name among the app's drawables; an id of 0 means
                // there is no such drawable, and the icon is left out.
                int resId = getResources().getIdentifier(att.getCustomIconName(), "drawable", getContext().getPackageName());
                if (resId != 0) {
                    appIcon.setImageResource(resId);

                    // The icon size is given in dp, converted to pixels and rounded up; for
                    // example, 32 dp at density 1.5 is 48 px. A 10 dp left margin is added.
                    LayoutParams appIconParams = new LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getIconWidth(), context.getResources().getDisplayMetrics())),
                            (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getIconHeight(), context.getResources().getDisplayMetrics())));
                    appIconParams.gravity = Gravity.CENTER_VERTICAL;
                    appIconParams.leftMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
                    this.addView(appIcon, appIconParams);
                }
            } else {
                try {
                    AppLogger.w(TAG, "use app icon");
                    byte[] bitmapAsByteArray = XMLAttributes.getInstance(getContext()).getAppIcon();
                    appIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapAsByteArray, 0, bitmapAsByteArray.length));

                    LayoutParams appIconParams = new LayoutParams((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getIconWidth(), context.getResources().getDisplayMetrics())),
                            (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getIconHeight(), context.getResources().getDisplayMetrics())));
                    appIconParams.gravity = Gravity.CENTER_VERTICAL;
                    appIconParams.leftMargin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
                    AppLogger.d(TAG, "Logo length: " + bitmapAsByteArray.length);
                    // An empty byte array adds no icon. A missing array raises the
                    // NullPointerException caught below, which also leaves the icon out.
                    if (bitmapAsByteArray.length > 0)
                        this.addView(appIcon, appIconParams);
                } catch (NullPointerException e) {
                    AppLogger.w(TAG, "app_icon bitmap is missing!");
                }
            }
        }


        final TextView headerText = new TextView(context);
        headerText.setText(XMLAttributes.getInstance(getContext()).getHeaderText());
        headerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        headerText.setSingleLine();
        headerText.setTextColor(XMLAttributes.getInstance(context).getHeaderTextColor());
        headerText.setTypeface(null, headerViewAttr.getTextStyle());
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerViewAttr.getTextSize());
        headerText.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0, 0, 0);
        // The shadow radius and offsets are dp values from HeaderViewAttr, converted to pixels and
        // rounded up; the shadow color comes from XMLAttributes.
        headerText.setShadowLayer(FloatMath.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getShadowRadius(), context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getShadowDx(), context.getResources().getDisplayMetrics())), (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerViewAttr.getShadowDy(), context.getResources().getDisplayMetrics())), XMLAttributes.getInstance(context).getHeaderShadowColor());


        // A width of 0 with weight 1 gives the text all the width the icons leave, so the settings
        // and close icons sit at the right edge.
        LayoutParams headerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        headerParams.gravity = Gravity.CENTER_VERTICAL;
        this.addView(headerText, headerParams);
        headerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header taps are counted in SettingsActivity's static counter, and only while its
                // countHeaderClicks flag is on.
                if (SettingsActivity.countHeaderClicks) {
                    SettingsActivity.headerClickCount += 1;
                }
            }
        });


        /**
         * the settings icon in the title bar
         */
        mSettingsIcon = new ImageView(context);
        mSettingsIcon.setClickable(true);
        settingsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        settingsParams.gravity = Gravity.CENTER;

        // Only the settings-style path creates the save view, with the fixed id 8000; it enters
        // the layout only through addSettingsStyle.
        if (SHOW_SETTINGS_STYLE) {

            mSave = new TextView(getContext());
            mSave.setId(8000);

        }

        if (mSave != null) {
            if (!SHOW_SETTINGS_STYLE) {
                mSave.setVisibility(View.GONE);
            }
        }


        // The close icon and its params exist only when the close icon is configured, and every
        // later use of them repeats this check.
        if (XMLAttributes.getInstance(context).isCloseIconShown()) {
            /**
             * close icon on the title bar
             */
            mCloseIcon = new ImageView(context);
            closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            closeParams.gravity = Gravity.CENTER;

        }

        // The light and dark themes load differently named icon bitmaps; the settings icon is set
        // in both branches.
        if (XMLAttributes.getInstance(context).isLightTheme()) {
            /**
             * holo light icons
             */
            if (XMLAttributes.getInstance(context).isCloseIconShown()) {
                byte[] bitmapAsByteArray = ResourceLoader.loadBytes(context, "ic_exit_holo_light");
                mCloseIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapAsByteArray, 0, bitmapAsByteArray.length));
            }

            byte[] bitmapAsByteArray = ResourceLoader.loadBytes(context, "ic_settings_holo_light");
            mSettingsIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapAsByteArray, 0, bitmapAsByteArray.length));
        } else {
            /**
             * holo dark icons
             */
            if (XMLAttributes.getInstance(context).isCloseIconShown()) {
                byte[] bitmapAsByteArray = ResourceLoader.loadBytes(context, "ic_exit_holo_dark");
                mCloseIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapAsByteArray, 0, bitmapAsByteArray.length));
            }

            byte[] bitmapAsByteArray = ResourceLoader.loadBytes(context, "ic_settings_holo_dark");
            mSettingsIcon.setImageBitmap(BitmapFactory.decodeByteArray(bitmapAsByteArray, 0, bitmapAsByteArray.length));
        }
        mSettingsIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                AppLogger.d(TAG, "Settings is choosen...");
                // The callback hears the tap before the settings screen starts.
                if (callback != null)
                    callback.onAdClicked();
                // FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an Activity, and
                // CLEAR_TOP clears anything above an existing SettingsActivity in its task. The
                // screen is also kept out of the recents list.
                final Intent SETTINGS_ACTIVITY_INTENT = new Intent(mContext, SettingsActivity.class);
                SETTINGS_ACTIVITY_INTENT
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                SETTINGS_ACTIVITY_INTENT.putExtra("ShowCurrentScreen", true);
                mContext.startActivity(SETTINGS_ACTIVITY_INTENT);
            }
        });


        mSettingsIcon.setPadding((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())), 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())), 0);

        // Gives pressed feedback: a ripple from Lollipop on, otherwise a selector between a
        // pressed gray and transparent. setBackground exists only from Jelly Bean, so older
        // releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new RippleHelper().applyRipple(context, mSettingsIcon);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mSettingsIcon.setBackground(StatusBarUtil.createSelector("#D4D4D4", "#00000000"));
        } else {
            mSettingsIcon.setBackgroundDrawable(StatusBarUtil.createSelector("#D4D4D4", "#00000000"));
        }
        if (XMLAttributes.getInstance(context).isCloseIconShown()) {
            // Closing finishes the hosting screen, so mContext must be an Activity whenever the
            // close icon is shown.
            mCloseIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final android.view.View v) {
                    AppLogger.d(TAG, "Close is choosen...");
                    ((Activity) mContext).finish();
                }
            });

            mCloseIcon.setBackgroundDrawable(StatusBarUtil.createSelector("#D4D4D4", "#00000000"));
            mCloseIcon.setPadding(0, 0, (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())), 0);
        }

        // Settings is added after the text and close is added last, which fixes their
        // left-to-right order.
        this.addView(mSettingsIcon, settingsParams);
        if (XMLAttributes.getInstance(context).isCloseIconShown()) {
            this.addView(mCloseIcon, closeParams);
        }
    }

    public HeaderViewAttr getHeaderViewAttr() {
        return headerViewAttr;
    }

    /**
     * Swaps the icons for the save text. It hides settings and, if configured, close, then styles
     * and adds mSave. It needs a header built with SHOW_SETTINGS_STYLE true, since only that
     * creates mSave.
     */
    public void addSettingsStyle() {
        if (mSettingsIcon != null) {
            mSettingsIcon.setVisibility(View.GONE);
        }
        if (XMLAttributes.getInstance(getContext()).isCloseIconShown() && mCloseIcon != null) {
            mCloseIcon.setVisibility(View.GONE);
        }

        mSave.setText(LocalizedStrings.getInstance().save);
        if (XMLAttributes.getInstance(getContext()).isLightTheme()) {
            // Near-black text on light themes and white on dark ones, both with alpha 0xee.
            mSave.setTextColor(0xee323232);
        } else {
            mSave.setTextColor(0xeeffffff);
        }
        mSave.setTypeface(null, headerViewAttr.getTextStyle());
        mSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerViewAttr.getTextSize());
        LayoutParams saveParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        saveParams.gravity = Gravity.CENTER_VERTICAL;
        this.addView(mSave, saveParams);
    }

}
