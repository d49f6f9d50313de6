/*
 * Builds the incoming-call overlay from the app's own layout resources, looking up every view and
 * color by name at run time with getIdentifier. The constructor stores the application Resources
 * and then runs setupLayout. setupLayout inflates the wic_screen layout, paints the background,
 * binds the image and text views, gives the caller text block centered RelativeLayout.LayoutParams
 * and adds the inflated tree to this view. The setters for name, description and data source write
 * into the views bound there. setCallerName also edits those same layout params, adding or
 * dropping a RIGHT_OF rule.
 */
package com.calldorado.android.ui.wic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.blocklist.AppLogger;

public class WICLayoutResourceBased extends AbstractWIC {

    /**
     * Resources of the application context; every name-to-id lookup in setupLayout is resolved
     * through it.
     */
    final Resources resources;
    /**
     * Container of the caller name and description; its layout params are the shared
     * callerTextRelativeLayoutParams object.
     */
    private LinearLayout callerTextLayout;


    public WICLayoutResourceBased(Context context) {
        super(context);
        // Must be assigned before setupLayout runs, because every getIdentifier call there reads
        // this field.
        this.resources = context.getApplicationContext().getResources();
        setupLayout(context);

    }

    @Override
    public void setCallerName(String callerName) {

        /*
        Creating caller name and splits it up into small strings depending on how large it is.
         */
        this.callerName = splitStringEvery(callerName, maxNumbersOfCharsOnLine);

        SpannableString callerNameSpannableString = new SpannableString(this.callerName);
        CharacterStyle boldStyle;

        boldStyle = new StyleSpan(Typeface.BOLD); //  use StyleSpan(Typeface.BOLD)  to make text bold
        // The span runs from index 0 to the full length of the split string, so every line of the
        // name is bold.
        callerNameSpannableString.setSpan(boldStyle, 0, callerNameSpannableString.length(), 0);
        callerNameTextEdit.setText(callerNameSpannableString);

        // The length check uses the raw parameter, not the split text; a later short name removes
        // the RIGHT_OF rule again.
        if(callerName.length() > maxNumbersOfCharsOnLine){

            // Long names are placed right of the contact image. With a limit of 20, a 25-character
            // name gains the rule, while a 20-character name does not, since the test is strictly
            // greater.
            callerTextRelativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, contactImageView.getId());

        } else {
            callerTextRelativeLayoutParams.removeRule(RelativeLayout.RIGHT_OF);
        }

    }

    @Override
    public void setCallerDescription(String callerDescription) {
        /*
        Creating caller description and splits it up into small strings depending on how large it is.
         */
        this.callerDescription = splitStringEvery(callerDescription, maxNumbersOfCharsOnLine);
        // Only the description is trimmed of leading and trailing whitespace; the name is shown as
        // split, untrimmed.
        this.callerDescription = this.callerDescription.trim();

        SpannableString callerDescriptionSpannableString = new SpannableString(this.callerDescription)
                ;
        CharacterStyle normalStyle;
        normalStyle = new StyleSpan(Typeface.NORMAL);

        callerDescriptionSpannableString.setSpan(normalStyle, 0, callerDescriptionSpannableString.length
                (), 0);

        callerDescriptionTextEdit.setText(callerDescriptionSpannableString);

    }

    @Override
    public void setDataSource(String dataSource, String dataSourceUrl){
        this.dataSource = dataSource;
        dataSourceTextView.setText(dataSource);
    }

    @Override
    protected void setupLayout(Context context) {
        // getIdentifier returns 0 when no resource of that name and type exists in the package;
        // the logged id makes that visible.
        int wic_screen_id = this.resources.getIdentifier("wic_screen", "layout", context
                .getApplicationContext
                        ().getPackageName());
        AppLogger.log(TAG, "wic_screen_id:" + wic_screen_id);
        // Inflated without a parent, so the tree is attached only by addView at the end of this
        // method.
        RelativeLayout rLayout = (RelativeLayout) RelativeLayout.inflate(context, wic_screen_id, null);

        backgroundColor = this.resources.getIdentifier("mBoxBgColor", "color", context
                .getApplicationContext().getPackageName());
        AppLogger.log(TAG, "backgroundColor:" + backgroundColor);

        // getColor throws Resources.NotFoundException for an id of 0, so a color resource named
        // mBoxBgColor must exist.
        setBackgroundColor(this.resources.getColor(backgroundColor));

        int contactImageView_id = this.resources.getIdentifier("contactImageView", "id", context
                .getApplicationContext()
                .getPackageName());
        AppLogger.log(TAG, "contactImageView_id:" + contactImageView_id);
        contactImageView = (ImageView) rLayout.findViewById(contactImageView_id);

        int callerNameTextEdit_id = this.resources.getIdentifier("callerNameTextEdit", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "callerNameTextEdit_id:" + callerNameTextEdit_id);
        callerNameTextEdit = (TextView) rLayout.findViewById(callerNameTextEdit_id);

        int callerDescriptionTextEdit_id = this.resources.getIdentifier("callerDescriptionTextEdit", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "callerDescriptionTextEdit_id:" + callerDescriptionTextEdit_id);
        callerDescriptionTextEdit = (TextView) rLayout.findViewById(callerDescriptionTextEdit_id);

        int topRightImageView_id = this.resources.getIdentifier("topRightImageView", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "topRightImageView_id:" + topRightImageView_id);
        topRightImageView = (ImageView) rLayout.findViewById(topRightImageView_id);

        int dataSourceTextView_id = this.resources.getIdentifier("dataSourceTextView", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "dataSourceTextView_id:" + dataSourceTextView_id);
        dataSourceTextView = (TextView) rLayout.findViewById(dataSourceTextView_id);

        int foundInTextView_id = this.resources.getIdentifier("foundInTextView", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "foundInTextView_id:" + foundInTextView_id);
        foundInTextView = (TextView) rLayout.findViewById(foundInTextView_id);

        int appNameTextView_id = this.resources.getIdentifier("appNameTextView", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "appNameTextView_id:" + appNameTextView_id);
        appNameTextView = (TextView) rLayout.findViewById(appNameTextView_id);


        // Splits whatever callerName the base class holds at this point, before any setter has
        // run.
        this.callerName = splitStringEvery(callerName, maxNumbersOfCharsOnLine);

        int callerTextLayout_id = this.resources.getIdentifier(
                "callerTextLayout", "id", context
                        .getApplicationContext()
                        .getPackageName()
        );
        AppLogger.log(TAG, "callerTextLayout_id:" + callerTextLayout_id);
        callerTextLayout = (LinearLayout) rLayout.findViewById(callerTextLayout_id);

        // Created here and kept in a field because setCallerName later adds and removes RIGHT_OF
        // on this same object; it starts as wrap_content and centered in the parent.
        this.callerTextRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        callerTextRelativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        callerTextLayout.setLayoutParams(callerTextRelativeLayoutParams);



        addView(rLayout);
    }
}
