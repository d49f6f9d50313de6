/*
 * Draws a full-width headline strip: one TextView, 25 dp tall with 10 dp of left padding. It shows
 * the caller-info headline until setHeadlineText replaces it. Background, text color, size and
 * boldness all come from XMLAttributes.
 */
package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.blocklist.LocalizedStrings;

import com.calldorado.android.XMLAttributes;

public class HeadlineView extends LinearLayout {

    private TextView headlineText;

    public HeadlineView(final Context context) {
        super(context);

        setLayoutParams(new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(XMLAttributes.getInstance(context).getHeadlineBackgroundColor());
        setContentDescription("Header Layout");

        headlineText = new TextView(context);
        headlineText.setContentDescription("HeaderText");
        headlineText.setBackgroundColor(XMLAttributes.getInstance(context).getHeadlineBackgroundColor());
        // The one-argument setTextSize reads the value in sp.
        headlineText.setTextSize(XMLAttributes.getInstance(context).getHeadlineTextSize());
        headlineText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
        headlineText.setTypeface(Typeface.DEFAULT, XMLAttributes.getInstance(context).isHeadlineBold() ? Typeface.BOLD : Typeface.NORMAL);
        headlineText.setText(LocalizedStrings.getInstance().callerInfoHeadline);
        // The text is left-aligned and vertically centered within the fixed-height row.
        headlineText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        headlineText.setPadding((int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10
                , context.getResources().getDisplayMetrics())), 0, 0, 0);
        // The text row is fixed at 25 dp whatever the text size, converted and rounded up; for
        // example, 25 dp at density 2 is 50 px.
        addView(headlineText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25
                , context.getResources().getDisplayMetrics()))));
    }

    public void setHeadlineText(final String text) {
        headlineText.setText(text);
    }

}
