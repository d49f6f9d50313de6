package com.calldorado.android.ui.views;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.blocklist.LocalizedStrings;

import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;

/**
 * The caller's name, number and where it was found, in the theme's item colours.
 */
public class ItemView extends LinearLayout {
    private final TextView name;
    private final TextView number;
    private final TextView source;

    public ItemView(Activity activity, boolean compact, boolean isFlagged) {
        super(activity);
        setOrientation(VERTICAL);
        XMLAttributes theme = XMLAttributes.getInstance(activity);
        name = new TextView(activity);
        name.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        name.setTextSize(18);
        name.setTextColor(theme.getItemNameColor());
        number = new TextView(activity);
        number.setTextColor(theme.getItemPhoneColor());
        source = new TextView(activity);
        source.setTextColor(theme.getItemAddressColor());
        addView(name);
        addView(number);
        addView(source);
    }

    public void set(Item item) {
        name.setText(item.isUnknown() ? LocalizedStrings.getInstance().unknownName : item.getName());
        Phone phone = Item.getFirstPhone(item);
        number.setText(phone == null ? "" : phone.getNumber());
        source.setText(item.getSource() == null ? "" : LocalizedStrings.getInstance().foundIn + " " + item.getSource());
    }
}
