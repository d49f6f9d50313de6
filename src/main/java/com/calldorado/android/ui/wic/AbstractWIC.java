package com.calldorado.android.ui.wic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The in-call overlay's view: the caller's name and description, where the result was found and
 * the app's name. A subclass builds the layout, once its own fields are set.
 */
public abstract class AbstractWIC extends RelativeLayout {
    protected final String TAG = getClass().getSimpleName();
    protected String callerName;
    protected String callerDescription;
    protected String dataSource;
    protected int maxNumbersOfCharsOnLine = 25;
    protected TextView callerNameTextEdit;
    protected TextView callerDescriptionTextEdit;
    protected TextView dataSourceTextView;
    protected TextView foundInTextView;
    protected TextView appNameTextView;
    protected ImageView contactImageView;
    protected ImageView topRightImageView;
    protected RelativeLayout.LayoutParams callerTextRelativeLayoutParams;
    protected int backgroundColor;

    public AbstractWIC(Context context) {
        super(context);
    }

    public abstract void setCallerName(String callerName);

    public abstract void setCallerDescription(String callerDescription);

    public abstract void setDataSource(String dataSource, String dataSourceUrl);

    protected abstract void setupLayout(Context context);

    /**
     * The text with a line break after every n characters; null gives "".
     */
    protected String splitStringEvery(String text, int n) {
        if (text == null) return "";
        StringBuilder split = new StringBuilder();
        for (int i = 0; i < text.length(); i += n) {
            if (i > 0) split.append('\n');
            split.append(text, i, Math.min(text.length(), i + n));
        }
        return split.toString();
    }
}
