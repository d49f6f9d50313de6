/*
 * Holds theme colours, sizes and on/off flags as one instance per application context, built by
 * getInstance. The constructor reads the last theme document stored in a private preferences file
 * and hands it, together with this object, to AttributesParser. A new document from the server
 * takes two calls to both show now and survive a restart: saveTheme writes it to preferences
 * without applying it, and applyTheme parses it into the live instance without storing it. Values
 * written through the setters stay in memory only, so after a process restart the instance again
 * holds the defaults below plus the stored document.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

import app.blocklist.AttributesParser;
import app.blocklist.XmlReply;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The app's theme store, one per process. It starts with default colours, sizes and flags; a
 * theme document parsed by AttributesParser overwrites what it states.
 */
public final class XMLAttributes {

    /**
     * Where the window sits; wicPosition starts at TOP until a setter or a parsed document changes
     * it.
     */
    public enum WicPosition { TOP, MIDDLE, BOTTOM }

    /**
     * Shared by every getInstance caller and replaced only when a caller's application context is
     * a different object from the one held.
     */
    private static XMLAttributes instance;

    /**
     * Always an application context, because getInstance converts before constructing; getInstance
     * compares it by identity to decide whether the cached instance still fits.
     */
    private final Context context;
    /**
     * Private preferences file "calldorado.theme"; key "data" holds the theme document the
     * constructor parses and "xlid" is written beside it by saveTheme.
     */
    private final SharedPreferences prefs;

    /**
     * Read once from the application's label at construction, so a label change shows only in a
     * new instance.
     */
    private final CharSequence headerText;
    /**
     * These five values are final with fixed initial values, so neither the parser nor any setter
     * can change what their getters return.
     */
    private final boolean useCustomIcon = false;
    private final String customIconName = null;
    private final byte[] appIcon = null;
    private final int footerBackgroundColor = 0xFF4CAF50;

    /**
     * Eight feature flags, all true by default, each with a plain setter and getter pair; nothing
     * here ties an InContacts flag to its Enabled flag.
     */
    private boolean wicEnabled = true;
    private boolean wicInContacts = true;
    private boolean redialEnabled = true;
    private boolean redialInContacts = true;
    private boolean missedCallEnabled = true;
    private boolean missedCallInContacts = true;
    private boolean completedCallEnabled = true;
    private boolean completedCallInContacts = true;
    private boolean useIcon = true;
    private boolean topBarHoloLightIcons = false;
    private boolean topBarCloseIcon = false;
    /**
     * Colours are packed ARGB ints in the Android Color layout: in 0x66000000 the top byte 0x66 is
     * alpha, 102 of 255 or about 40% opaque black, and 0xFF prefixes give fully opaque colours.
     */
    private int topBarTextColor = 0xFFFFFFFF;
    private int topBarBackgroundColor = 0xFF1565C0;
    private int settingsBackgroundColor = 0xFFFFFFFF;
    private int settingsHeadlineBackgroundColor = 0xFFE0E0E0;
    private int settingsHeadlineTitleColor = 0xFF323232;
    private int settingsTitleColor = 0xFF323232;
    private int settingsSummaryColor = 0xFF757575;
    private boolean settingsHoloLightIcons = false;
    private int settingsCurrentScreenBackgroundColor = 0xFFFFFFFF;
    private int settingsCurrentScreenBoxColor = 0xFFFFFFFF;
    private int settingsCurrentScreenBoxTextColor = 0xFF323232;
    private int dialogBackgroundColor = 0xFFFFFFFF;
    private int dialogDividerColor = 0xFFCCCCCC;
    /**
     * Radii and the button shadow size are floats; the other sizes are ints, and no setter checks
     * them for range or sign.
     */
    private float dialogBackgroundRadius = 5f;
    private int dialogBackgroundShadowColor = 0x66000000;
    private int dialogTextColor = 0xFF323232;
    private boolean dialogHoloLightDivider = false;
    private int dialogButtonBackgroundColor = 0xFF1565C0;
    private int dialogButtonShadowColorUp = 0x66000000;
    private int dialogButtonShadowColorDown = 0x66000000;
    private int dialogButtonTextColor = 0xFFFFFFFF;
    private float dialogButtonRadius = 5f;
    private int ratingViewLeftPadding = 10;
    private int ratingViewRightPadding = 10;
    private int ratingViewTopPadding = 10;
    private int ratingViewBottomPadding = 10;
    private int ratingViewBackgroundColor = 0xFFFFFFFF;
    private int buttonBorderColor = 0xFFCCCCCC;
    private int buttonBorderSize = 1;
    private int buttonBottomMargin = 10;
    private int buttonCornersRadius = 5;
    private int buttonGradientEndColor = 0xFF888888;
    private int buttonGradientStartColor = 0xFF888888;
    private int buttonHeight = 40;
    private int buttonShadowColor = 0x66000000;
    private float buttonShadowSize = 1f;
    private boolean buttonTextBold = false;
    private int buttonTextColor = 0xFFFFFFFF;
    private int buttonTextSize = 14;
    private int reviewTextTopPadding = 10;
    private int reviewTextLeftPadding = 10;
    private int reviewBottomMargin = 10;
    private int reviewBoxHeight = 40;
    private int reviewTextSize = 14;
    private int reviewBoxBorderSize = 1;
    private int reviewBoxTextColor = 0xFF323232;
    private int reviewBoxBackgroundColor = 0xFFFFFFFF;
    private int reviewBoxBorderColor = 0xFFCCCCCC;
    private int starBarVerticalPadding = 10;
    private int starBarHorizontalPadding = 10;
    private int starHeight = 40;
    private int starWidth = 64;
    private int starBarTextColor = 0xFF323232;
    private int starBarBackgroundColor = 0xFFFFFFFF;
    private WicPosition wicPosition = WicPosition.TOP;
    /**
     * Default 10000; setWicTimeout stores any int, zero and negatives included, without a check.
     */
    private int wicTimeout = 10000;
    private boolean wicSearchText = true;
    private int bottomBarHeight = 40;
    private int bottomBarColor = 0xFF1565C0;
    private int callerDescriptionTopMargin = 10;
    private boolean callerDescriptionBold = false;
    private int callerDescriptionTextSize = 14;
    private int callerDescriptionTextColor = 0xFF616161;
    private boolean callerNameBold = false;
    private int callerNameTextSize = 14;
    private int callerNameTextColor = 0xFF212121;
    private int contactImageBottomMargin = 20;
    private int contactImageTopMargin = 20;
    private int contactImageHeight = 64;
    private int contactImageWidth = 64;
    private int contactImageLeftMargin = 15;
    private int logoTopMargin = 10;
    private int logoRightMargin = 10;
    private int logoHeight = 40;
    private int logoWidth = 64;
    private int sourceRightMargin = 10;
    private int sourceBottomMargin = 10;
    private boolean sourceBold = false;
    private int sourceTextSize = 14;
    private int sourceTextColor = 0xFF323232;
    /**
     * Returned by getBackgroundColor, not by a getter named after this field.
     */
    private int resultBackgroundColor = 0xFFF5F5F5;
    private int edgeStrokeColor = 0xFFCCCCCC;
    private int boxBackgroundColor = 0xFFFFFFFF;
    /**
     * Returned by getDividerHeight; getDividerColor likewise returns edgeStrokeColor above.
     */
    private int edgeStrokeWidth = 1;
    /**
     * Returned by getRatio, which despite its name gives this corner radius.
     */
    private float boxCornerRadius = 5f;
    private int itemNameColor = 0xFF323232;
    private int itemAddressColor = 0xFF323232;
    private int itemPhoneColor = 0xFF323232;
    /**
     * Each button here has a normal start and end colour, a pressed start and end colour, a
     * stroke, text colour, text shadow and radius; the call and save sets use the same layout.
     */
    private int callButtonStartBgColor = 0xFF66BB6A;
    private int callButtonEndBgColor = 0xFF388E3C;
    private int callButtonPressedStartBgColor = 0xFF388E3C;
    private int callButtonPressedEndBgColor = 0xFF1B5E20;
    private int callButtonStrokeColor = 0xFF1B5E20;
    /**
     * Returned by getCallButtonColor, so that getter yields the button's text colour rather than a
     * background colour.
     */
    private int callButtonTextColor = 0xFFFFFFFF;
    private int callButtonTextShadow = 0x66000000;
    private float callButtonRadius = 5f;
    private int saveButtonStartBgColor = 0xFF42A5F5;
    private int saveButtonEndBgColor = 0xFF1976D2;
    private int saveButtonPressedStartBgColor = 0xFF1976D2;
    private int saveButtonPressedEndBgColor = 0xFF0D47A1;
    private int saveButtonStrokeColor = 0xFF0D47A1;
    /**
     * Returned by getSaveButtonColor, the text colour of the save button.
     */
    private int saveButtonTextColor = 0xFFFFFFFF;
    private int saveButtonTextShadow = 0x66000000;
    private float saveButtonRadius = 5f;
    /**
     * Returned by getHeadlineBackgroundColor; the bottom colour has its own getter.
     */
    private int listHeaderBgColorTop = 0xFFE0E0E0;
    private int listHeaderBgColorBottom = 0xFFD6D6D6;
    private int listHeaderTextColor = 0xFF323232;
    private int listHeaderStrokeColor = 0xFFCCCCCC;
    private float listHeaderStrokeRadius = 5f;
    /**
     * Read through both getHeaderTextSize and getHeadlineTextSize, so one setter call moves both.
     */
    private int listHeaderTextSize = 14;
    private boolean listHeaderTextBold = false;
    /**
     * These three are read through getHeaderBackgroundColor, getHeaderTextColor and
     * getHeaderShadowColor.
     */
    private int headerViewBg = 0xFF1565C0;
    private int headerViewTextColor = 0xFFFFFFFF;
    private int headerViewShadowColor = 0x66000000;

    /**
     * Runs only from getInstance with an application context, after the field initialisers have
     * set every default, so parsing the stored document overwrites defaults rather than the other
     * way round.
     */
    private XMLAttributes(Context context) {
        this.context = context;
        headerText = context.getApplicationInfo().loadLabel(context.getPackageManager());
        prefs = context.getSharedPreferences("calldorado.theme", Context.MODE_PRIVATE);
        // A null result means no theme was ever saved, and parse then leaves all defaults in
        // place.
        parse(prefs.getString("data", null));
    }

    /**
     * Keeps the server's theme document, so that it is used again after a restart.
     */
    public void saveTheme(XmlReply reply) {
        // commit writes synchronously on the calling thread and its boolean result is dropped; the
        // live values are not touched, so callers wanting the theme shown now must also call
        // applyTheme.
        prefs.edit().putString("xlid", reply.getXlid()).putString("data", reply.getData()).commit();
    }

    /**
     * Takes the values of the server's theme document.
     */
    public void applyTheme(XmlReply reply) {
        // Values stay only in memory; without saveTheme they are lost on the next process start.
        parse(reply.getData());
    }

    /**
     * Shared by the constructor and applyTheme; the parser receives this instance, and the
     * document's text is turned into UTF-8 bytes before parsing.
     */
    private void parse(String xml) {
        // Null stands for no document; returning early avoids a NullPointerException from getBytes
        // and keeps the current values.
        if (xml == null) return;
        try {
            // A new parser per call, so no parser state carries over from one document to the
            // next.
            new AttributesParser(this).parseDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            // Only IOException is caught: it is printed and the method returns with whatever
            // values the instance holds at that moment, while runtime exceptions from the parser
            // pass to the caller, including out of getInstance.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, so two first calls cannot build two instances; reading and
     * writing the theme values afterwards takes no lock.
     */
    public static synchronized XMLAttributes getInstance(Context context) {
        // Normalising to the application context keeps an Activity or Service from being held by
        // the static field.
        Context app = context.getApplicationContext();
        // On Android the application context is one object per process, so after the first call
        // this normally returns the cached instance; a different object causes a fresh instance
        // built from defaults and the stored document, dropping any values set by setters or
        // applyTheme on the old one.
        if (instance == null || instance.context != app) instance = new XMLAttributes(app);
        return instance;
    }

    /**
     * Text is the application label loaded in the constructor, not a theme value.
     */
    public CharSequence getHeaderText() {
        return headerText;
    }

    /**
     * Always false, as the field is final with that value.
     */
    public boolean useCustomIcon() {
        return useCustomIcon;
    }

    /**
     * Always null, from the final field.
     */
    public String getCustomIconName() {
        return customIconName;
    }

    /**
     * Always null; callers must handle a null array.
     */
    public byte[] getAppIcon() {
        return appIcon;
    }

    /**
     * Fixed final value; no setter or parsed document changes it.
     */
    public int getFooterBackgroundColor() {
        return footerBackgroundColor;
    }

    /**
     * Set by setSettingsBackgroundColor further down.
     */
    public int getSettingsBackgroundColor() {
        return settingsBackgroundColor;
    }

    public int getSettingsTitleColor() {
        return settingsTitleColor;
    }

    public int getSettingsSummaryColor() {
        return settingsSummaryColor;
    }

    /**
     * Backed by wicSearchText, which setWicSearchText writes.
     */
    public boolean isWicSearchTextEnabled() {
        return wicSearchText;
    }

    /**
     * Returns callButtonTextColor, the value setCallButtonTextColor writes.
     */
    public int getCallButtonColor() {
        return callButtonTextColor;
    }

    /**
     * Returns saveButtonTextColor, the value setSaveButtonTextColor writes.
     */
    public int getSaveButtonColor() {
        return saveButtonTextColor;
    }

    /**
     * Same field as getHeadlineTextSize.
     */
    public int getHeaderTextSize() {
        return listHeaderTextSize;
    }

    /**
     * Same field as isHeadlineBold.
     */
    public boolean isHeaderTextBold() {
        return listHeaderTextBold;
    }

    /**
     * Backed by headerViewBg, which setHeaderViewBg writes.
     */
    public int getHeaderBackgroundColor() {
        return headerViewBg;
    }

    public int getHeaderTextColor() {
        return headerViewTextColor;
    }

    public int getHeaderShadowColor() {
        return headerViewShadowColor;
    }

    /**
     * Backed by useIcon, written by setUseIcon.
     */
    public boolean isHeaderIconShown() {
        return useIcon;
    }

    /**
     * Returns topBarHoloLightIcons, written by setTopBarHoloLightIcons; nothing else feeds this
     * check.
     */
    public boolean isLightTheme() {
        return topBarHoloLightIcons;
    }

    /**
     * Returns topBarCloseIcon, written by setTopBarCloseIcon.
     */
    public boolean isCloseIconShown() {
        return topBarCloseIcon;
    }

    /**
     * Returns only the top colour of the list header; getListHeaderBgColorBottom gives the other
     * end.
     */
    public int getHeadlineBackgroundColor() {
        return listHeaderBgColorTop;
    }

    /**
     * Same field as getHeaderTextSize.
     */
    public int getHeadlineTextSize() {
        return listHeaderTextSize;
    }

    /**
     * Returns listHeaderTextColor, written by setListHeaderTextColor.
     */
    public int getTextColor() {
        return listHeaderTextColor;
    }

    /**
     * Same field as isHeaderTextBold.
     */
    public boolean isHeadlineBold() {
        return listHeaderTextBold;
    }

    /**
     * Returns resultBackgroundColor, written by setResultBackgroundColor.
     */
    public int getBackgroundColor() {
        return resultBackgroundColor;
    }

    /**
     * Returns edgeStrokeWidth as an int, written by setEdgeStrokeWidth.
     */
    public int getDividerHeight() {
        return edgeStrokeWidth;
    }

    /**
     * Returns edgeStrokeColor, written by setEdgeStrokeColor.
     */
    public int getDividerColor() {
        return edgeStrokeColor;
    }

    /**
     * Returns boxCornerRadius, written by setBoxCornerRadius.
     */
    public float getRatio() {
        return boxCornerRadius;
    }

    /**
     * Like every setter here it changes only this in-memory instance and is not written to
     * preferences.
     */
    public void setWicEnabled(boolean value) {
        wicEnabled = value;
    }

    public boolean isWicEnabled() {
        return wicEnabled;
    }

    public void setWicInContacts(boolean value) {
        wicInContacts = value;
    }

    public boolean isWicInContacts() {
        return wicInContacts;
    }

    public void setRedialEnabled(boolean value) {
        redialEnabled = value;
    }

    public boolean isRedialEnabled() {
        return redialEnabled;
    }

    public void setRedialInContacts(boolean value) {
        redialInContacts = value;
    }

    public boolean isRedialInContacts() {
        return redialInContacts;
    }

    public void setMissedCallEnabled(boolean value) {
        missedCallEnabled = value;
    }

    public boolean isMissedCallEnabled() {
        return missedCallEnabled;
    }

    public void setMissedCallInContacts(boolean value) {
        missedCallInContacts = value;
    }

    public boolean isMissedCallInContacts() {
        return missedCallInContacts;
    }

    public void setCompletedCallEnabled(boolean value) {
        completedCallEnabled = value;
    }

    public boolean isCompletedCallEnabled() {
        return completedCallEnabled;
    }

    public void setCompletedCallInContacts(boolean value) {
        completedCallInContacts = value;
    }

    public boolean isCompletedCallInContacts() {
        return completedCallInContacts;
    }

    /**
     * Read back through isHeaderIconShown.
     */
    public void setUseIcon(boolean value) {
        useIcon = value;
    }

    /**
     * Read back through isLightTheme.
     */
    public void setTopBarHoloLightIcons(boolean value) {
        topBarHoloLightIcons = value;
    }

    /**
     * Read back through isCloseIconShown.
     */
    public void setTopBarCloseIcon(boolean value) {
        topBarCloseIcon = value;
    }

    public void setTopBarTextColor(int value) {
        topBarTextColor = value;
    }

    public int getTopBarTextColor() {
        return topBarTextColor;
    }

    public void setTopBarBackgroundColor(int value) {
        topBarBackgroundColor = value;
    }

    public int getTopBarBackgroundColor() {
        return topBarBackgroundColor;
    }

    /**
     * Read back through getSettingsBackgroundColor.
     */
    public void setSettingsBackgroundColor(int value) {
        settingsBackgroundColor = value;
    }

    public void setSettingsHeadlineBackgroundColor(int value) {
        settingsHeadlineBackgroundColor = value;
    }

    public int getSettingsHeadlineBackgroundColor() {
        return settingsHeadlineBackgroundColor;
    }

    public void setSettingsHeadlineTitleColor(int value) {
        settingsHeadlineTitleColor = value;
    }

    public int getSettingsHeadlineTitleColor() {
        return settingsHeadlineTitleColor;
    }

    public void setSettingsTitleColor(int value) {
        settingsTitleColor = value;
    }

    public void setSettingsSummaryColor(int value) {
        settingsSummaryColor = value;
    }

    public void setSettingsHoloLightIcons(boolean value) {
        settingsHoloLightIcons = value;
    }

    public boolean isSettingsHoloLightIcons() {
        return settingsHoloLightIcons;
    }

    public void setSettingsCurrentScreenBackgroundColor(int value) {
        settingsCurrentScreenBackgroundColor = value;
    }

    public int getSettingsCurrentScreenBackgroundColor() {
        return settingsCurrentScreenBackgroundColor;
    }

    public void setSettingsCurrentScreenBoxColor(int value) {
        settingsCurrentScreenBoxColor = value;
    }

    public int getSettingsCurrentScreenBoxColor() {
        return settingsCurrentScreenBoxColor;
    }

    public void setSettingsCurrentScreenBoxTextColor(int value) {
        settingsCurrentScreenBoxTextColor = value;
    }

    public int getSettingsCurrentScreenBoxTextColor() {
        return settingsCurrentScreenBoxTextColor;
    }

    public void setDialogBackgroundColor(int value) {
        dialogBackgroundColor = value;
    }

    public int getDialogBackgroundColor() {
        return dialogBackgroundColor;
    }

    public void setDialogDividerColor(int value) {
        dialogDividerColor = value;
    }

    public int getDialogDividerColor() {
        return dialogDividerColor;
    }

    public void setDialogBackgroundRadius(float value) {
        dialogBackgroundRadius = value;
    }

    public float getDialogBackgroundRadius() {
        return dialogBackgroundRadius;
    }

    public void setDialogBackgroundShadowColor(int value) {
        dialogBackgroundShadowColor = value;
    }

    public int getDialogBackgroundShadowColor() {
        return dialogBackgroundShadowColor;
    }

    public void setDialogTextColor(int value) {
        dialogTextColor = value;
    }

    public int getDialogTextColor() {
        return dialogTextColor;
    }

    public void setDialogHoloLightDivider(boolean value) {
        dialogHoloLightDivider = value;
    }

    public boolean isDialogHoloLightDivider() {
        return dialogHoloLightDivider;
    }

    public void setDialogButtonBackgroundColor(int value) {
        dialogButtonBackgroundColor = value;
    }

    public int getDialogButtonBackgroundColor() {
        return dialogButtonBackgroundColor;
    }

    public void setDialogButtonShadowColorUp(int value) {
        dialogButtonShadowColorUp = value;
    }

    public int getDialogButtonShadowColorUp() {
        return dialogButtonShadowColorUp;
    }

    public void setDialogButtonShadowColorDown(int value) {
        dialogButtonShadowColorDown = value;
    }

    public int getDialogButtonShadowColorDown() {
        return dialogButtonShadowColorDown;
    }

    public void setDialogButtonTextColor(int value) {
        dialogButtonTextColor = value;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    public void setDialogButtonRadius(float value) {
        dialogButtonRadius = value;
    }

    public float getDialogButtonRadius() {
        return dialogButtonRadius;
    }

    public void setRatingViewLeftPadding(int value) {
        ratingViewLeftPadding = value;
    }

    public int getRatingViewLeftPadding() {
        return ratingViewLeftPadding;
    }

    public void setRatingViewRightPadding(int value) {
        ratingViewRightPadding = value;
    }

    public int getRatingViewRightPadding() {
        return ratingViewRightPadding;
    }

    public void setRatingViewTopPadding(int value) {
        ratingViewTopPadding = value;
    }

    public int getRatingViewTopPadding() {
        return ratingViewTopPadding;
    }

    public void setRatingViewBottomPadding(int value) {
        ratingViewBottomPadding = value;
    }

    public int getRatingViewBottomPadding() {
        return ratingViewBottomPadding;
    }

    public void setRatingViewBackgroundColor(int value) {
        ratingViewBackgroundColor = value;
    }

    public int getRatingViewBackgroundColor() {
        return ratingViewBackgroundColor;
    }

    public void setButtonBorderColor(int value) {
        buttonBorderColor = value;
    }

    public int getButtonBorderColor() {
        return buttonBorderColor;
    }

    public void setButtonBorderSize(int value) {
        buttonBorderSize = value;
    }

    public int getButtonBorderSize() {
        return buttonBorderSize;
    }

    public void setButtonBottomMargin(int value) {
        buttonBottomMargin = value;
    }

    public int getButtonBottomMargin() {
        return buttonBottomMargin;
    }

    public void setButtonCornersRadius(int value) {
        buttonCornersRadius = value;
    }

    public int getButtonCornersRadius() {
        return buttonCornersRadius;
    }

    public void setButtonGradientEndColor(int value) {
        buttonGradientEndColor = value;
    }

    public int getButtonGradientEndColor() {
        return buttonGradientEndColor;
    }

    public void setButtonGradientStartColor(int value) {
        buttonGradientStartColor = value;
    }

    public int getButtonGradientStartColor() {
        return buttonGradientStartColor;
    }

    public void setButtonHeight(int value) {
        buttonHeight = value;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    public void setButtonShadowColor(int value) {
        buttonShadowColor = value;
    }

    public int getButtonShadowColor() {
        return buttonShadowColor;
    }

    public void setButtonShadowSize(float value) {
        buttonShadowSize = value;
    }

    public float getButtonShadowSize() {
        return buttonShadowSize;
    }

    public void setButtonTextBold(boolean value) {
        buttonTextBold = value;
    }

    public boolean isButtonTextBold() {
        return buttonTextBold;
    }

    public void setButtonTextColor(int value) {
        buttonTextColor = value;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextSize(int value) {
        buttonTextSize = value;
    }

    public int getButtonTextSize() {
        return buttonTextSize;
    }

    public void setReviewTextTopPadding(int value) {
        reviewTextTopPadding = value;
    }

    public void setReviewTextLeftPadding(int value) {
        reviewTextLeftPadding = value;
    }

    public void setReviewBottomMargin(int value) {
        reviewBottomMargin = value;
    }

    public void setReviewBoxHeight(int value) {
        reviewBoxHeight = value;
    }

    public void setReviewTextSize(int value) {
        reviewTextSize = value;
    }

    public void setReviewBoxBorderSize(int value) {
        reviewBoxBorderSize = value;
    }

    public void setReviewBoxTextColor(int value) {
        reviewBoxTextColor = value;
    }

    public int getReviewBoxTextColor() {
        return reviewBoxTextColor;
    }

    public void setReviewBoxBackgroundColor(int value) {
        reviewBoxBackgroundColor = value;
    }

    public int getReviewBoxBackgroundColor() {
        return reviewBoxBackgroundColor;
    }

    public void setReviewBoxBorderColor(int value) {
        reviewBoxBorderColor = value;
    }

    public int getReviewBoxBorderColor() {
        return reviewBoxBorderColor;
    }

    public void setStarBarVerticalPadding(int value) {
        starBarVerticalPadding = value;
    }

    public void setStarBarHorizontalPadding(int value) {
        starBarHorizontalPadding = value;
    }

    public void setStarHeight(int value) {
        starHeight = value;
    }

    public void setStarWidth(int value) {
        starWidth = value;
    }

    public void setStarBarTextColor(int value) {
        starBarTextColor = value;
    }

    public int getStarBarTextColor() {
        return starBarTextColor;
    }

    public void setStarBarBackgroundColor(int value) {
        starBarBackgroundColor = value;
    }

    public int getStarBarBackgroundColor() {
        return starBarBackgroundColor;
    }

    /**
     * No null check: a null is stored and getWicPosition then returns null.
     */
    public void setWicPosition(WicPosition value) {
        wicPosition = value;
    }

    public WicPosition getWicPosition() {
        return wicPosition;
    }

    /**
     * Stored as given, with no range check and no unit conversion.
     */
    public void setWicTimeout(int value) {
        wicTimeout = value;
    }

    public int getWicTimeout() {
        return wicTimeout;
    }

    /**
     * Read back through isWicSearchTextEnabled.
     */
    public void setWicSearchText(boolean value) {
        wicSearchText = value;
    }

    public void setBottomBarHeight(int value) {
        bottomBarHeight = value;
    }

    public int getBottomBarHeight() {
        return bottomBarHeight;
    }

    public void setBottomBarColor(int value) {
        bottomBarColor = value;
    }

    public int getBottomBarColor() {
        return bottomBarColor;
    }

    public void setCallerDescriptionTopMargin(int value) {
        callerDescriptionTopMargin = value;
    }

    public int getCallerDescriptionTopMargin() {
        return callerDescriptionTopMargin;
    }

    public void setCallerDescriptionBold(boolean value) {
        callerDescriptionBold = value;
    }

    public boolean isCallerDescriptionBold() {
        return callerDescriptionBold;
    }

    public void setCallerDescriptionTextSize(int value) {
        callerDescriptionTextSize = value;
    }

    public int getCallerDescriptionTextSize() {
        return callerDescriptionTextSize;
    }

    public void setCallerDescriptionTextColor(int value) {
        callerDescriptionTextColor = value;
    }

    public int getCallerDescriptionTextColor() {
        return callerDescriptionTextColor;
    }

    public void setCallerNameBold(boolean value) {
        callerNameBold = value;
    }

    public boolean isCallerNameBold() {
        return callerNameBold;
    }

    public void setCallerNameTextSize(int value) {
        callerNameTextSize = value;
    }

    public int getCallerNameTextSize() {
        return callerNameTextSize;
    }

    public void setCallerNameTextColor(int value) {
        callerNameTextColor = value;
    }

    public int getCallerNameTextColor() {
        return callerNameTextColor;
    }

    public void setContactImageBottomMargin(int value) {
        contactImageBottomMargin = value;
    }

    public int getContactImageBottomMargin() {
        return contactImageBottomMargin;
    }

    public void setContactImageTopMargin(int value) {
        contactImageTopMargin = value;
    }

    public int getContactImageTopMargin() {
        return contactImageTopMargin;
    }

    public void setContactImageHeight(int value) {
        contactImageHeight = value;
    }

    public int getContactImageHeight() {
        return contactImageHeight;
    }

    public void setContactImageWidth(int value) {
        contactImageWidth = value;
    }

    public int getContactImageWidth() {
        return contactImageWidth;
    }

    public void setContactImageLeftMargin(int value) {
        contactImageLeftMargin = value;
    }

    public int getContactImageLeftMargin() {
        return contactImageLeftMargin;
    }

    public void setLogoTopMargin(int value) {
        logoTopMargin = value;
    }

    public int getLogoTopMargin() {
        return logoTopMargin;
    }

    public void setLogoRightMargin(int value) {
        logoRightMargin = value;
    }

    public int getLogoRightMargin() {
        return logoRightMargin;
    }

    public void setLogoHeight(int value) {
        logoHeight = value;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public void setLogoWidth(int value) {
        logoWidth = value;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public void setSourceRightMargin(int value) {
        sourceRightMargin = value;
    }

    public int getSourceRightMargin() {
        return sourceRightMargin;
    }

    public void setSourceBottomMargin(int value) {
        sourceBottomMargin = value;
    }

    public int getSourceBottomMargin() {
        return sourceBottomMargin;
    }

    public void setSourceBold(boolean value) {
        sourceBold = value;
    }

    public boolean isSourceBold() {
        return sourceBold;
    }

    public void setSourceTextSize(int value) {
        sourceTextSize = value;
    }

    public int getSourceTextSize() {
        return sourceTextSize;
    }

    public void setSourceTextColor(int value) {
        sourceTextColor = value;
    }

    public int getSourceTextColor() {
        return sourceTextColor;
    }

    /**
     * Read back through getBackgroundColor.
     */
    public void setResultBackgroundColor(int value) {
        resultBackgroundColor = value;
    }

    /**
     * Read back through getDividerColor.
     */
    public void setEdgeStrokeColor(int value) {
        edgeStrokeColor = value;
    }

    public void setBoxBackgroundColor(int value) {
        boxBackgroundColor = value;
    }

    public int getBoxBackgroundColor() {
        return boxBackgroundColor;
    }

    /**
     * Read back through getDividerHeight.
     */
    public void setEdgeStrokeWidth(int value) {
        edgeStrokeWidth = value;
    }

    /**
     * Read back through getRatio.
     */
    public void setBoxCornerRadius(float value) {
        boxCornerRadius = value;
    }

    public void setItemNameColor(int value) {
        itemNameColor = value;
    }

    public int getItemNameColor() {
        return itemNameColor;
    }

    public void setItemAddressColor(int value) {
        itemAddressColor = value;
    }

    public int getItemAddressColor() {
        return itemAddressColor;
    }

    public void setItemPhoneColor(int value) {
        itemPhoneColor = value;
    }

    public int getItemPhoneColor() {
        return itemPhoneColor;
    }

    public void setCallButtonStartBgColor(int value) {
        callButtonStartBgColor = value;
    }

    public int getCallButtonStartBgColor() {
        return callButtonStartBgColor;
    }

    public void setCallButtonEndBgColor(int value) {
        callButtonEndBgColor = value;
    }

    public int getCallButtonEndBgColor() {
        return callButtonEndBgColor;
    }

    public void setCallButtonPressedStartBgColor(int value) {
        callButtonPressedStartBgColor = value;
    }

    public int getCallButtonPressedStartBgColor() {
        return callButtonPressedStartBgColor;
    }

    public void setCallButtonPressedEndBgColor(int value) {
        callButtonPressedEndBgColor = value;
    }

    public int getCallButtonPressedEndBgColor() {
        return callButtonPressedEndBgColor;
    }

    public void setCallButtonStrokeColor(int value) {
        callButtonStrokeColor = value;
    }

    public int getCallButtonStrokeColor() {
        return callButtonStrokeColor;
    }

    /**
     * Read back through getCallButtonColor.
     */
    public void setCallButtonTextColor(int value) {
        callButtonTextColor = value;
    }

    public void setCallButtonTextShadow(int value) {
        callButtonTextShadow = value;
    }

    public int getCallButtonTextShadow() {
        return callButtonTextShadow;
    }

    public void setCallButtonRadius(float value) {
        callButtonRadius = value;
    }

    public float getCallButtonRadius() {
        return callButtonRadius;
    }

    public void setSaveButtonStartBgColor(int value) {
        saveButtonStartBgColor = value;
    }

    public int getSaveButtonStartBgColor() {
        return saveButtonStartBgColor;
    }

    public void setSaveButtonEndBgColor(int value) {
        saveButtonEndBgColor = value;
    }

    public int getSaveButtonEndBgColor() {
        return saveButtonEndBgColor;
    }

    public void setSaveButtonPressedStartBgColor(int value) {
        saveButtonPressedStartBgColor = value;
    }

    public int getSaveButtonPressedStartBgColor() {
        return saveButtonPressedStartBgColor;
    }

    public void setSaveButtonPressedEndBgColor(int value) {
        saveButtonPressedEndBgColor = value;
    }

    public int getSaveButtonPressedEndBgColor() {
        return saveButtonPressedEndBgColor;
    }

    public void setSaveButtonStrokeColor(int value) {
        saveButtonStrokeColor = value;
    }

    public int getSaveButtonStrokeColor() {
        return saveButtonStrokeColor;
    }

    /**
     * Read back through getSaveButtonColor.
     */
    public void setSaveButtonTextColor(int value) {
        saveButtonTextColor = value;
    }

    public void setSaveButtonTextShadow(int value) {
        saveButtonTextShadow = value;
    }

    public int getSaveButtonTextShadow() {
        return saveButtonTextShadow;
    }

    public void setSaveButtonRadius(float value) {
        saveButtonRadius = value;
    }

    public float getSaveButtonRadius() {
        return saveButtonRadius;
    }

    /**
     * Read back through getHeadlineBackgroundColor.
     */
    public void setListHeaderBgColorTop(int value) {
        listHeaderBgColorTop = value;
    }

    public void setListHeaderBgColorBottom(int value) {
        listHeaderBgColorBottom = value;
    }

    public int getListHeaderBgColorBottom() {
        return listHeaderBgColorBottom;
    }

    /**
     * Read back through getTextColor.
     */
    public void setListHeaderTextColor(int value) {
        listHeaderTextColor = value;
    }

    public void setListHeaderStrokeColor(int value) {
        listHeaderStrokeColor = value;
    }

    public int getListHeaderStrokeColor() {
        return listHeaderStrokeColor;
    }

    public void setListHeaderStrokeRadius(float value) {
        listHeaderStrokeRadius = value;
    }

    public float getListHeaderStrokeRadius() {
        return listHeaderStrokeRadius;
    }

    /**
     * Changes what both getHeaderTextSize and getHeadlineTextSize return.
     */
    public void setListHeaderTextSize(int value) {
        listHeaderTextSize = value;
    }

    /**
     * Changes what both isHeaderTextBold and isHeadlineBold return.
     */
    public void setListHeaderTextBold(boolean value) {
        listHeaderTextBold = value;
    }

    /**
     * Read back through getHeaderBackgroundColor.
     */
    public void setHeaderViewBg(int value) {
        headerViewBg = value;
    }

    /**
     * Read back through getHeaderTextColor.
     */
    public void setHeaderViewTextColor(int value) {
        headerViewTextColor = value;
    }

    /**
     * Read back through getHeaderShadowColor.
     */
    public void setHeaderViewShadowColor(int value) {
        headerViewShadowColor = value;
    }

}
