package app.blocklist;

import android.graphics.Color;

import com.calldorado.android.XMLAttributes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads a themed XML document and writes every value it finds into the XMLAttributes instance
 * given to the constructor. The results live only in that object; nothing is collected or
 * returned.
 */
public final class AttributesParser {

    /**
     * Log tag is taken from XMLAttributes, not from this class, so this parser's log lines appear
     * under that class's name.
     */
    private static final String TAG = XMLAttributes.class.getSimpleName();

    private XMLAttributes attributes;

    /**
     * All parsed values are written into this instance in place. Values already in it act as
     * fallbacks for absent color attributes.
     */
    public AttributesParser(final XMLAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Always returns null, whether parsing succeeds or fails. Callers must read the results from
     * the attributes object passed to the constructor. The stream is closed here in every case, so
     * it cannot be reused afterwards.
     */
    public List parseDocument(ByteArrayInputStream in) throws IOException {
        XmlPullParserFactory parserFactory = null;
        XmlPullParser parser = null;

        try {
            parserFactory = XmlPullParserFactory.newInstance();
            // Namespace awareness must stay on. Every lookup below passes a namespace URI to
            // getAttributeValue, and those lookups only match when the parser resolves prefixes.
            // With it off, they would return null.
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();
            parser.setInput(in, "UTF-8");

            parseElements(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on success and on parser errors. A failure to
            // close is only printed.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Walks the whole document one event at a time, handling only START_TAG events whose names it
     * recognizes. Each element's attributes are read in the order written. A value is applied as
     * soon as it is read, so a later failure does not undo earlier ones.
     */
    private void parseElements(XmlPullParser parser) {
        // Starts at -1 so the loop body runs at least once before the first real event type is
        // known.
        int eventType = -1;

        try {
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Reads the current event before advancing. Advancing happens only at the bottom
                // of the loop, so the first event from setInput is also examined.
                eventType = parser.getEventType();
                // Indexes TYPES by the event code. This relies on the parser returning one of the
                // standard event constants.
                AppLogger.d(TAG, "EVENT_TYPE:" + XmlPullParser.TYPES[eventType]);
                if (eventType == XmlPullParser.START_TAG) {
                    // The try is per element. An exception on one attribute skips the rest of that
                    // element's attributes, but parsing continues with the next tag. Setters
                    // already called for that element keep their values.
                    try {
                        String name = parser.getName();
                        AppLogger.d(TAG, "ELEMENT:" + name);
                        // Boolean.parseBoolean gives true only for "true", ignoring case. A
                        // missing attribute (null) or any other text gives false. So every flag in
                        // this element is reset to false unless it is stated explicitly.
                        if ("enabledviews".equals(name)) {

                            attributes.setWicEnabled(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "wic")));
                            AppLogger.i(TAG, "wic: " + attributes.isWicEnabled());

                            attributes.setWicInContacts(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "wic_in_contacts")));
                            AppLogger.i(TAG,
                                    "wicInContacts: " + attributes.isWicInContacts());
                            attributes.setRedialEnabled(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "redial")));
                            AppLogger.i(TAG, "redial: " + attributes.isRedialEnabled());
                            attributes.setRedialInContacts(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "redial_in_contacts")));
                            AppLogger.i(TAG,
                                    "redialInContacts: " + attributes.isRedialInContacts());
                            attributes.setMissedCallEnabled(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "missed_call")));
                            AppLogger.i(TAG, "missedCall: " + attributes.isMissedCallEnabled());
                            attributes.setMissedCallInContacts(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "missed_call_in_contacts")));
                            AppLogger.i(TAG,
                                    "missedCallInContacts: " + attributes.isMissedCallInContacts());
                            attributes.setCompletedCallEnabled(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/",
                                    "completed_call")));
                            AppLogger.i(TAG,
                                    "completedCall: " + attributes.isCompletedCallEnabled());
                            attributes.setCompletedCallInContacts(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "completed_call_in_contacts")));
                            AppLogger.i(TAG,
                                    "completedCallInContacts: " + attributes.isCompletedCallInContacts());
                        }
                        // The topbar, settings and dialog checks are separate ifs, not an else-if
                        // chain. Each compares against a different literal, so at most one branch
                        // matches a given tag.
                        if ("topbar".equals(name)) {
                            String useIcon = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "useIcon");
                            // Unlike the other booleans, useIcon defaults to true when absent. An
                            // explicit value other than "true" still gives false.
                            if (useIcon != null) {
                                attributes.setUseIcon(Boolean.parseBoolean(useIcon));
                            } else {
                                attributes.setUseIcon(true);
                            }
                            AppLogger.d(TAG, "setUseLogo:" + attributes.isHeaderIconShown());

                            attributes.setTopBarHoloLightIcons(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "holoLightIcons")));
                            AppLogger.d(TAG,
                                    "topBarHoloLightIcons:" + attributes.isLightTheme());

                            attributes.setTopBarCloseIcon(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "closeIcon")));
                            AppLogger.d(TAG,
                                    "topBarCloseIcon:" + attributes.isCloseIconShown());

                            String textColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "color");
                            // Colors follow one rule throughout. A missing or empty attribute
                            // keeps the value already in the attributes object, by passing its
                            // current getter back to the setter. Any other text goes to
                            // Color.parseColor, which throws IllegalArgumentException for an
                            // unknown format. That exception ends this element's parsing at this
                            // point.
                            attributes.setTopBarTextColor(textColor != null && !textColor.isEmpty() ? Color.parseColor(textColor)
                                    : attributes.getTopBarTextColor());
                            AppLogger.d(TAG,
                                    "topBarTextColor:" + attributes.getTopBarTextColor());

                            String backgroudColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "bgColor");
                            attributes.setTopBarBackgroundColor(
                                    backgroudColor != null && !backgroudColor.isEmpty() ? Color.parseColor(backgroudColor)
                                            : attributes.getTopBarBackgroundColor());
                            AppLogger.d(TAG,
                                    "topBarBackgroungColor:" + attributes.getTopBarBackgroundColor());
                        }
                        if ("settings".equals(name)) {
                            String settingsBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsBackgroundColor");
                            attributes.setSettingsBackgroundColor(settingsBackgroundColor != null
                                    && !settingsBackgroundColor.isEmpty() ? Color
                                    .parseColor(settingsBackgroundColor) : attributes.getSettingsBackgroundColor());
                            AppLogger.d(TAG,
                                    "settingsBackgroundColor:" + attributes.getSettingsBackgroundColor());

                            String settingsHeadlineBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHeadlineBackgroundColor");
                            attributes.setSettingsHeadlineBackgroundColor(settingsHeadlineBackgroundColor != null
                                    && !settingsHeadlineBackgroundColor.isEmpty() ? Color
                                    .parseColor(settingsHeadlineBackgroundColor) : attributes.getSettingsHeadlineBackgroundColor());
                            AppLogger.d(TAG,
                                    "settingsHeadlineBackgroundColor:" + attributes.getSettingsHeadlineBackgroundColor());

                            String settingsHeadlineTitleColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHeadlineTitleColor");
                            attributes.setSettingsHeadlineTitleColor(settingsHeadlineTitleColor != null
                                    && !settingsHeadlineTitleColor.isEmpty() ? Color
                                    .parseColor(settingsHeadlineTitleColor) : attributes.getSettingsHeadlineTitleColor());
                            AppLogger.d(TAG,
                                    "settingsHeadlineTitleColor:" + attributes.getSettingsHeadlineTitleColor());

                            String settingsTitleColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/", "settingsTitleColor");
                            attributes.setSettingsTitleColor(
                                    settingsTitleColor != null && !settingsTitleColor.isEmpty() ? Color.parseColor(settingsTitleColor)
                                            : attributes.getSettingsTitleColor());
                            AppLogger.d(TAG,
                                    "settingsTitleColor:" + attributes.getSettingsTitleColor());

                            String settingsSummaryColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsSummaryColor");
                            attributes.setSettingsSummaryColor(settingsSummaryColor != null
                                    && !settingsSummaryColor.isEmpty() ? Color
                                    .parseColor(settingsSummaryColor) : attributes.getSettingsSummaryColor());
                            AppLogger.d(TAG,
                                    "settingsSummaryColor:" + attributes.getSettingsSummaryColor());

                            attributes.setSettingsHoloLightIcons(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHoloLightIcons")));
                            AppLogger.d(TAG,
                                    "settingsHoloLightIcons:" + attributes.isSettingsHoloLightIcons());

                            String settingsCurrentScreenBackgroundColor = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/settings/",
                                            "settingsCurrentScreenBackgroundColor");
                            attributes.setSettingsCurrentScreenBackgroundColor(settingsCurrentScreenBackgroundColor != null
                                    && !settingsCurrentScreenBackgroundColor.isEmpty() ? Color
                                    .parseColor(settingsCurrentScreenBackgroundColor) : attributes
                                    .getSettingsCurrentScreenBackgroundColor());
                            AppLogger.d(TAG,
                                    "settingsCurrentScreenBackgroundColor:" + attributes.getSettingsCurrentScreenBackgroundColor());

                            String settingsCurrentScreenBoxColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsCurrentScreenBoxColor");
                            attributes.setSettingsCurrentScreenBoxColor(
                                    settingsCurrentScreenBoxColor != null
                                            && !settingsCurrentScreenBoxColor.isEmpty() ? Color
                                            .parseColor(settingsCurrentScreenBoxColor) : attributes
                                            .getSettingsCurrentScreenBoxColor());
                            AppLogger.d(TAG,
                                    "settingsCurrentScreenBoxColor:" + attributes.getSettingsCurrentScreenBoxColor());

                            String settingsCurrentScreenBoxTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsCurrentScreenBoxTextColor");
                            attributes.setSettingsCurrentScreenBoxTextColor(settingsCurrentScreenBoxTextColor != null
                                    && !settingsCurrentScreenBoxTextColor.isEmpty() ? Color
                                    .parseColor(settingsCurrentScreenBoxTextColor) : attributes
                                    .getSettingsCurrentScreenBoxTextColor());
                            AppLogger.d(TAG,
                                    "settingsCurrentScreenBoxTextColor:" + attributes.getSettingsCurrentScreenBoxTextColor());

                        }
                        if ("dialog".equals(name)) {
                            String dialogBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/",
                                    "dialogBackgroundColor");
                            attributes.setDialogBackgroundColor(dialogBackgroundColor != null
                                    && !dialogBackgroundColor.isEmpty() ? Color
                                    .parseColor(dialogBackgroundColor) : attributes.getDialogBackgroundColor());
                            AppLogger.d(TAG,
                                    "dialogBackgroundColor:" + attributes.getDialogBackgroundColor());

                            String dialogDividerColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogDividerColor");
                            attributes.setDialogDividerColor(
                                    dialogDividerColor != null && !dialogDividerColor.isEmpty() ? Color
                                            .parseColor(dialogDividerColor) : attributes.getDialogDividerColor());
                            AppLogger.d(TAG,
                                    "dialogDividerColor:" + attributes.getDialogDividerColor());

                            // Float.parseFloat on a missing attribute throws, because
                            // getAttributeValue returns null. No fallback applies here. A dialog
                            // element without this attribute stops before the shadow color, text
                            // color and the dialog button values.
                            attributes.setDialogBackgroundRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogBackgroundRadius")));
                            AppLogger.d(TAG,
                                    "dialogBackgroundRadius:" + attributes.getDialogBackgroundRadius());

                            String dialogBackgroundShadowColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/",
                                    "dialogBackgroundShadowColor");
                            attributes.setDialogBackgroundShadowColor(dialogBackgroundShadowColor != null
                                    && !dialogBackgroundShadowColor.isEmpty() ? Color
                                    .parseColor(dialogBackgroundShadowColor) : attributes.getDialogBackgroundShadowColor());
                            AppLogger.d(TAG,
                                    "dialogBackgroundShadowColor:" + attributes.getDialogBackgroundShadowColor());

                            String dialogTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogTextColor");
                            attributes.setDialogTextColor(
                                    dialogTextColor != null && !dialogTextColor.isEmpty() ? Color.parseColor(dialogTextColor)
                                            : attributes.getDialogTextColor());
                            AppLogger.d(TAG,
                                    "dialogTextColor:" + attributes.getDialogTextColor());

                            attributes.setDialogHoloLightDivider(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogHoloLightDivider")));
                            AppLogger.d(TAG,
                                    "dialogHoloLightDivider:" + attributes.isDialogHoloLightDivider());

						/* BUTTON (dialog) */
                            String dialogButtonBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundColor");
                            attributes.setDialogButtonBackgroundColor(dialogButtonBackgroundColor != null
                                    && !dialogButtonBackgroundColor.isEmpty() ? Color
                                    .parseColor(dialogButtonBackgroundColor) : attributes.getDialogButtonBackgroundColor());
                            AppLogger.d(TAG,
                                    "dialogbuttonBackgroundColor:" + attributes.getDialogButtonBackgroundColor());

                            String dialogButtonBackgroundShadowColorUp = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundShadowColorUp");
                            attributes.setDialogButtonShadowColorUp(dialogButtonBackgroundShadowColorUp != null
                                    && !dialogButtonBackgroundShadowColorUp.isEmpty() ? Color
                                    .parseColor(dialogButtonBackgroundShadowColorUp) : attributes
                                    .getDialogButtonShadowColorUp());
                            AppLogger.d(TAG,
                                    "dialogbuttonBackgroundShadowColorUp:" + attributes.getDialogButtonShadowColorUp());

                            String dialogButtonBackgroundShadowColorDown = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundShadowColorDown");
                            attributes.setDialogButtonShadowColorDown(dialogButtonBackgroundShadowColorDown != null
                                    && !dialogButtonBackgroundShadowColorDown.isEmpty() ? Color
                                    .parseColor(dialogButtonBackgroundShadowColorDown) : attributes
                                    .getDialogButtonShadowColorDown());
                            AppLogger.d(TAG,
                                    "dialogbuttonBackgroundShadowColorDown:" + attributes.getDialogButtonShadowColorDown());

                            String dialogButtonTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonTextColor");
                            attributes.setDialogButtonTextColor(
                                    dialogButtonTextColor != null && !dialogButtonTextColor.isEmpty() ? Color
                                            .parseColor(dialogButtonTextColor) : attributes.getDialogButtonTextColor());
                            AppLogger.d(TAG,
                                    "dialogbuttonTextColor:" + attributes.getDialogButtonTextColor());

                            // As with the other radius, a missing value throws and is not
                            // defaulted. It is the last value read for dialog, so nothing after it
                            // is lost.
                            attributes.setDialogButtonRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/", "dialogbuttonRadius")));
                            AppLogger.d(TAG,
                                    "dialogbuttonRadius:" + attributes.getDialogButtonRadius());
                        }
                        // From here the checks form a single else-if chain: review, incoming_call,
                        // after_call.
                        if ("review".equals(name)) {
                            // Integer.parseInt rejects null, empty text, decimals and out-of-range
                            // values with NumberFormatException. Every integer in this element is
                            // therefore effectively required, and the first bad one skips the rest
                            // of the element.
                            attributes.setRatingViewLeftPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/", "ratingViewLeftPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewLeftPadding:" + attributes.getRatingViewLeftPadding());
                            attributes.setRatingViewRightPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/", "ratingViewRightPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewRightPadding:" + attributes.getRatingViewRightPadding());
                            attributes.setRatingViewTopPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/", "ratingViewTopPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewTopPadding:" + attributes.getRatingViewTopPadding());
                            attributes.setRatingViewBottomPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/",
                                    "ratingViewBottomPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewBottomPadding:" + attributes.getRatingViewBottomPadding());

                            String ratingViewBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/",
                                    "ratingViewBackgroundColor");
                            attributes.setRatingViewBackgroundColor(ratingViewBackgroundColor != null
                                    && !ratingViewBackgroundColor.isEmpty() ? Color
                                    .parseColor(ratingViewBackgroundColor) : attributes.getRatingViewBackgroundColor());
                            AppLogger.d(TAG,
                                    "ratingViewBackgroundColor:" + attributes.getRatingViewBackgroundColor());

                            String buttonBorderColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBorderColor");
                            attributes.setButtonBorderColor(buttonBorderColor != null && !buttonBorderColor.isEmpty() ? Color
                                    .parseColor(buttonBorderColor) : attributes.getButtonBorderColor());
                            AppLogger.d(TAG,
                                    "buttonBorderColor:" + attributes.getButtonBorderColor());

                            attributes.setButtonBorderSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBorderSize")));
                            AppLogger.d(TAG,
                                    "buttonBorderSize:" + attributes.getButtonBorderSize());

                            attributes.setButtonBottomMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBottomMargin")));
                            AppLogger.d(TAG,
                                    "buttonBottomMargin:" + attributes.getButtonBottomMargin());

                            attributes.setButtonCornersRadius(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonCornersRadius")));
                            AppLogger.d(TAG,
                                    "buttonCornersRadius:" + attributes.getButtonCornersRadius());

                            String buttonGradientEndColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonGradientEndColor");
                            attributes.setButtonGradientEndColor(buttonGradientEndColor != null
                                    && !buttonGradientEndColor.isEmpty() ? Color
                                    .parseColor(buttonGradientEndColor) : attributes.getButtonGradientEndColor());
                            AppLogger.d(TAG,
                                    "buttonGradientEndColor:" + attributes.getButtonGradientEndColor());

                            String buttonGradientStartColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/",
                                    "buttonGradientStartColor");
                            attributes.setButtonGradientStartColor(buttonGradientStartColor != null
                                    && !buttonGradientStartColor.isEmpty() ? Color
                                    .parseColor(buttonGradientStartColor) : attributes.getButtonGradientStartColor());
                            AppLogger.d(TAG,
                                    "buttonGradientStartColor:" + attributes.getButtonGradientStartColor());

                            attributes.setButtonHeight(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonHeight")));
                            AppLogger.d(TAG,
                                    "buttonHeight:" + attributes.getButtonHeight());

                            String buttonShadowColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonShadowColor");
                            attributes.setButtonShadowColor(buttonShadowColor != null
                                    && !buttonShadowColor.isEmpty() ? Color
                                    .parseColor(buttonShadowColor) : attributes.getButtonShadowColor());
                            AppLogger.d(TAG,
                                    "buttonShadowColor:" + attributes.getButtonShadowColor());

                            attributes.setButtonShadowSize(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonShadowSize")));
                            AppLogger.d(TAG,
                                    "buttonShadowSize:" + attributes.getButtonShadowSize());

                            attributes.setButtonTextBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonTextBold")));
                            AppLogger.d(TAG,
                                    "buttonTextBold:" + attributes.isButtonTextBold());

                            String buttonTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonTextColor");
                            attributes.setButtonTextColor(buttonTextColor != null && !buttonTextColor.isEmpty() ? Color
                                    .parseColor(buttonTextColor) : attributes.getButtonTextColor());
                            AppLogger.d(TAG,
                                    "buttonTextColor:" + attributes.getButtonTextColor());

                            attributes.setButtonTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonTextSize")));
                            AppLogger.d(TAG,
                                    "buttonTextSize:" + attributes.getButtonTextSize());

						/* REVIEW BOX */
                            attributes.setReviewTextTopPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewTextTopPadding")));
                            attributes.setReviewTextLeftPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewTextLeftPadding")));
                            attributes.setReviewBottomMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBottomMargin")));
                            attributes.setReviewBoxHeight(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxHeight")));
                            attributes.setReviewTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewTextSize")));
                            attributes.setReviewBoxBorderSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxBorderSize")));

                            String reviewBoxTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxTextColor");
                            attributes.setReviewBoxTextColor(reviewBoxTextColor != null
                                    && !reviewBoxTextColor.isEmpty() ? Color
                                    .parseColor(reviewBoxTextColor) : attributes.getReviewBoxTextColor());
                            AppLogger.d(TAG,
                                    "reviewBoxTextColor:" + attributes.getReviewBoxTextColor());

                            String reviewBoxBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/",
                                    "reviewBoxBackgroundColor");
                            attributes.setReviewBoxBackgroundColor(reviewBoxBackgroundColor != null
                                    && !reviewBoxBackgroundColor.isEmpty() ? Color
                                    .parseColor(reviewBoxBackgroundColor) : attributes.getReviewBoxBackgroundColor());
                            AppLogger.d(TAG,
                                    "reviewBoxBackgroundColor:" + attributes.getReviewBoxBackgroundColor());

                            String reviewBoxBorderColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxBorderColor");
                            attributes.setReviewBoxBorderColor(reviewBoxBorderColor != null
                                    && !reviewBoxBorderColor.isEmpty() ? Color
                                    .parseColor(reviewBoxBorderColor) : attributes.getReviewBoxBorderColor());
                            AppLogger.d(TAG,
                                    "reviewBoxBorderColor:" + attributes.getReviewBoxBorderColor());

						/* STAR BOX */
                            attributes.setStarBarVerticalPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarVerticalPadding")));
                            attributes.setStarBarHorizontalPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarHorizontalPadding")));
                            attributes.setStarHeight(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starHeight")));
                            attributes.setStarWidth(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starWidth")));

                            String starBarTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarTextColor");
                            attributes.setStarBarTextColor(starBarTextColor != null && !starBarTextColor.isEmpty() ? Color
                                    .parseColor(starBarTextColor) : attributes.getStarBarTextColor());
                            AppLogger.d(TAG,
                                    "starBarTextColor:" + attributes.getStarBarTextColor());

                            String starBarBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarBackgroundColor");
                            attributes.setStarBarBackgroundColor(starBarBackgroundColor != null
                                    && !starBarBackgroundColor.isEmpty() ? Color
                                    .parseColor(starBarBackgroundColor) : attributes.getStarBarBackgroundColor());
                            AppLogger.d(TAG,
                                    "starBarBackgroundColor:" + attributes.getStarBarBackgroundColor());
                        } else if ("incoming_call".equals(name)) {
                            String wicPosition = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/wic/",
                                            "position");
                            // The position text is upper-cased before the enum lookup, so "top"
                            // matches a constant named TOP. A name with no matching constant makes
                            // valueOf throw IllegalArgumentException, which ends this element's
                            // parsing. Missing or empty keeps the current value.
                            attributes.setWicPosition(wicPosition != null && !wicPosition.isEmpty() ? XMLAttributes.WicPosition
                                    .valueOf(wicPosition.toUpperCase()) : attributes.getWicPosition());
                            AppLogger.d(TAG,
                                    "wicPosition:" + attributes.getWicPosition().name());

                            // The timeout has no default. A missing value throws here, and every
                            // later incoming_call attribute is skipped.
                            attributes.setWicTimeout(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/wic/", "timeout")));
                            AppLogger.d(TAG,
                                    "wicTimeout:" + attributes.getWicTimeout());

                            attributes.setWicSearchText(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/wic/", "searchText")));
                            AppLogger.d(TAG,
                                    "wicSearchText:" + attributes.isWicSearchTextEnabled());


                            // Read from the bottombar namespace even though the element is
                            // incoming_call.
                            attributes.setBottomBarHeight(Integer
                                    .parseInt(parser
                                            .getAttributeValue(
                                                    "http://schemas.ciamedia.com/bottombar/",
                                                    "height")));
                            AppLogger.d(TAG, "incoming_bbar_height:" + attributes.getBottomBarHeight());

                            String bbarColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/bottombar/", "color");
                            attributes.setBottomBarColor(
                                    bbarColor != null && !bbarColor.isEmpty() ? Color.parseColor(bbarColor)
                                            : attributes.getBottomBarColor());
                            AppLogger.d(TAG, "incoming_bbar_color:" + attributes.getBottomBarColor());

                            attributes.setCallerDescriptionTopMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "topMargin")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_topMargin:" + attributes.getCallerDescriptionTopMargin());

                            attributes.setCallerDescriptionBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "isBold")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_isBold:" + attributes.isCallerDescriptionBold());

                            attributes.setCallerDescriptionTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "textSize")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_textSize:" + attributes.getCallerDescriptionTextSize());

                            String bbarTextColor = parser
                                    .getAttributeValue(
                                            "http://schemas.ciamedia.com/callerdescription/",
                                            "textColor");
                            attributes.setCallerDescriptionTextColor(bbarTextColor != null && !bbarTextColor.isEmpty() ? Color
                                    .parseColor(bbarTextColor) : attributes.getCallerDescriptionTextColor());
                            AppLogger.d(TAG,
                                    "incoming_bbar_textColor:" + attributes.getCallerDescriptionTextColor());

                            attributes.setCallerNameBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "isBold")));
                            AppLogger.d(TAG,
                                    "incoming_name_isBold:" + attributes.isCallerNameBold());

                            attributes.setCallerNameTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "textSize")));
                            AppLogger.d(TAG,
                                    "incoming_name_textSize:" + attributes.getCallerNameTextSize());

                            String calledNmaeTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "textColor");
                            attributes.setCallerNameTextColor(calledNmaeTextColor != null && !calledNmaeTextColor.isEmpty() ? Color
                                    .parseColor(calledNmaeTextColor) : attributes.getCallerNameTextColor());
                            AppLogger.d(TAG,
                                    "incoming_name_textColor:" + attributes.getCallerNameTextColor());

                            String contactImageBottomMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageBottomMargin");
                            // The contact image values have defaults, used only when the attribute
                            // is absent. For example, no contactImageHeight gives 64. An attribute
                            // that is present but empty is still passed to parseInt and throws.
                            attributes
                                    .setContactImageBottomMargin(Integer.parseInt(contactImageBottomMargin != null
                                            ? contactImageBottomMargin : "20"));
                            AppLogger.d(TAG,
                                    "contactImageBottomMargin:" + attributes.getContactImageBottomMargin());
                            String contactImageTopMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageTopMargin");
                            attributes.setContactImageTopMargin(Integer.parseInt(contactImageTopMargin != null
                                    ? contactImageTopMargin : "20"));
                            AppLogger.d(TAG,
                                    "contactImageTopMargin:" + attributes.getContactImageTopMargin());
                            String contactImageHeight = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageHeight");
                            attributes.setContactImageHeight(Integer.parseInt(contactImageHeight != null
                                    ? contactImageHeight : "64"));
                            AppLogger.d(TAG,
                                    "contactImageHeight:" + attributes.getContactImageHeight());
                            String contactImageWidth = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageWidth");
                            attributes.setContactImageWidth(Integer.parseInt(contactImageWidth != null
                                    ? contactImageWidth : "64"));
                            AppLogger.d(TAG,
                                    "contactImageWidth:" + attributes.getContactImageWidth());
                            String contactImageLeftMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageLeftMargin");
                            attributes.setContactImageLeftMargin(Integer.parseInt(contactImageLeftMargin != null
                                    ? contactImageLeftMargin : "15"));
                            AppLogger.d(TAG,
                                    "contactImageLeftMargin:" + attributes.getContactImageLeftMargin());

                            // These integers have no defaults, so each one must be present for the
                            // remaining incoming_call values to be applied.
                            attributes.setLogoTopMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "topMargin")));
                            AppLogger.d(TAG,
                                    "logoTopMargin:" + attributes.getLogoTopMargin());
                            attributes.setLogoRightMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "rightMargin")));
                            AppLogger.d(TAG,
                                    "logoRightMargin:" + attributes.getLogoRightMargin());
                            attributes.setLogoHeight(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "height")));
                            AppLogger.d(TAG,
                                    "logoHeight:" + attributes.getLogoHeight());
                            attributes.setLogoWidth(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "width")));
                            AppLogger.d(TAG,
                                    "logoWidth:" + attributes.getLogoWidth());

                            attributes.setSourceRightMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "rigthMargin")));
                            AppLogger.d(TAG,
                                    "sourceRigthMargin:" + attributes.getSourceRightMargin());
                            attributes.setSourceBottomMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "bottomMargin")));
                            AppLogger.d(TAG,
                                    "sourceBottomMargin:" + attributes.getSourceBottomMargin());
                            // Reads a boolean, so a missing isBold silently becomes false instead
                            // of failing.
                            attributes.setSourceBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "isBold")));
                            AppLogger.d(TAG,
                                    "sourceIsBold:" + attributes.isSourceBold());
                            attributes.setSourceTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "size")));
                            AppLogger.d(TAG,
                                    "sourceSize:" + attributes.getSourceTextSize());

                            String sourceTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "textColor");
                            attributes.setSourceTextColor(sourceTextColor != null && !sourceTextColor.isEmpty() ? Color
                                    .parseColor(sourceTextColor) : attributes.getSourceTextColor());
                            AppLogger.d(TAG,
                                    "sourceTextColor:" + attributes.getSourceTextColor());
                        } else if ("after_call".equals(name)) {
                            // Colors in after_call follow the same keep-current-when-missing rule.
                            // The floats and integers further down have no default and stop the
                            // element when absent.
                            String color = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/activity/", "mAbResultBgColor");
                            attributes.setResultBackgroundColor(
                                    color != null && !color.isEmpty() ? Color.parseColor(color) : attributes.getBackgroundColor());
                            AppLogger.d(TAG, "mAbResultBgColor:" + attributes.getBackgroundColor());

                            String color2 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mEdgeStrokeColor");
                            attributes.setEdgeStrokeColor(
                                    color2 != null && !color2.isEmpty() ? Color.parseColor(color2) : attributes.getDividerColor());
                            AppLogger.d(TAG, "mEdgeStrokeColor:" + attributes.getDividerColor());

                            String color3 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mBoxBgColor");
                            attributes.setBoxBackgroundColor(
                                    color3 != null && !color3.isEmpty() ? Color.parseColor(color3) : attributes.getBoxBackgroundColor());
                            AppLogger.d(TAG, "mBoxBgColor:" + attributes.getBoxBackgroundColor());

                            // A missing stroke width throws. All later after_call attributes,
                            // including both button groups and the header colors, are then left
                            // unchanged.
                            attributes.setEdgeStrokeWidth(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mEdgeStrokeWidth")));
                            AppLogger.d(TAG, "mEdgeStrokeWidth:" + attributes.getDividerHeight());

                            attributes.setBoxCornerRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mBoxCornerRadius")));
                            AppLogger.d(TAG, "mBoxCornerRadius:" + attributes.getSourceTextColor());

                            String color12 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mNameColor");
                            attributes.setItemNameColor(
                                    color12 != null && !color12.isEmpty() ? Color.parseColor(color12)
                                            : attributes.getItemNameColor());
                            AppLogger.d(TAG, "mNameColor:" + attributes.getItemNameColor());

                            String color22 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mAddressColor");
                            attributes.setItemAddressColor(
                                    color22 != null && !color22.isEmpty() ? Color
                                            .parseColor(color22) : attributes.getItemAddressColor());
                            AppLogger.d(TAG, "mAddressColor:" + attributes.getItemAddressColor());

                            String color32 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mPhoneColor");
                            attributes.setItemPhoneColor(
                                    color32 != null && !color32.isEmpty() ? Color.parseColor(color32)
                                            : attributes.getItemPhoneColor());
                            AppLogger.d(TAG, "mPhoneColor:" + attributes.getItemPhoneColor());

                            String color4 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonStartBgColor");
                            attributes.setCallButtonStartBgColor(
                                    color4 != null && !color4.isEmpty() ? Color.parseColor(color4)
                                            : attributes.getCallButtonStartBgColor());
                            AppLogger.d(TAG, "mCallButtonStartBgColor:" + attributes.getCallButtonStartBgColor());

                            String color5 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonEndBgColor");
                            attributes.setCallButtonEndBgColor(
                                    color5 != null && !color5.isEmpty() ? Color.parseColor(color5)
                                            : attributes.getCallButtonEndBgColor());
                            AppLogger.d(TAG, "mCallButtonEndBgColor:" + attributes.getCallButtonEndBgColor());

                            String color6 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonPressedStartBgColor");
                            attributes.setCallButtonPressedStartBgColor(
                                    color6 != null && !color6.isEmpty() ? Color.parseColor(color6)
                                            : attributes.getCallButtonPressedStartBgColor());
                            AppLogger.d(TAG, "mCallButtonPressedStartBgColor:" + attributes.getCallButtonPressedStartBgColor());

                            String color7 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonPressedEndBgColor");
                            attributes.setCallButtonPressedEndBgColor(
                                    color7 != null && !color7.isEmpty() ? Color.parseColor(color7)
                                            : attributes.getCallButtonPressedEndBgColor());
                            AppLogger.d(TAG, "mCallButtonPressedEndBgColor:" + attributes.getCallButtonPressedEndBgColor());

                            String color8 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonStrokeColor");
                            attributes.setCallButtonStrokeColor(
                                    color8 != null && !color8.isEmpty() ? Color.parseColor(color8)
                                            : attributes.getCallButtonStrokeColor());
                            AppLogger.d(TAG, "mCallButtonStrokeColor:" + attributes.getCallButtonStrokeColor());

                            String color9 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonTextColor");
                            attributes.setCallButtonTextColor(
                                    color9 != null && !color9.isEmpty() ? Color.parseColor(color9)
                                            : attributes.getCallButtonColor());
                            AppLogger.d(TAG, "mCallButtonTextColor:" + attributes.getCallButtonColor());

                            String color10 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonTextShadow");
                            attributes.setCallButtonTextShadow(
                                    color10 != null && !color10.isEmpty() ? Color.parseColor(color10)
                                            : attributes.getCallButtonTextShadow());
                            AppLogger.d(TAG, "mCallButtonTextShadow:" + attributes.getCallButtonTextShadow());

                            attributes.setCallButtonRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonRadius")));
                            AppLogger.d(TAG, "mCallButtonRadius:" + attributes.getCallButtonRadius());


                            String color11 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonStartBgColor");
                            attributes.setSaveButtonStartBgColor(color11 != null && !color11.isEmpty() ? Color
                                    .parseColor(color11) : attributes.getSaveButtonStartBgColor());
                            AppLogger.d(TAG, "mSaveButtonStartBgColor:" + attributes.getSaveButtonStartBgColor());

                            String color21 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonEndBgColor");
                            attributes.setSaveButtonEndBgColor(color21 != null && !color21.isEmpty() ? Color
                                    .parseColor(color21) : attributes.getSaveButtonEndBgColor());
                            AppLogger.d(TAG, "mSaveButtonEndBgColor:" + attributes.getSaveButtonEndBgColor());

                            String color31 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonPressedStartBgColor");
                            attributes.setSaveButtonPressedStartBgColor(color31 != null && !color31.isEmpty() ? Color
                                    .parseColor(color31) : attributes.getSaveButtonPressedStartBgColor());
                            AppLogger.d(TAG,
                                    "mSaveButtonPressedStartBgColor:" + attributes.getSaveButtonPressedStartBgColor());

                            String color41 = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                            "mSaveButtonPressedEndBgColor");
                            attributes.setSaveButtonPressedEndBgColor(color41 != null && !color41.isEmpty() ? Color
                                    .parseColor(color41) : attributes.getSaveButtonPressedEndBgColor());
                            AppLogger.d(TAG,
                                    "mSaveButtonPressedEndBgColor:" + attributes.getSaveButtonPressedEndBgColor());

                            String color51 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonStrokeColor");
                            attributes.setSaveButtonStrokeColor(color51 != null && !color51.isEmpty() ? Color
                                    .parseColor(color51) : attributes.getSaveButtonStrokeColor());
                            AppLogger.d(TAG, "mSaveButtonStrokeColor:" + attributes.getSaveButtonStrokeColor());

                            String color61 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonTextColor");
                            attributes.setSaveButtonTextColor(color61 != null && !color61.isEmpty() ? Color
                                    .parseColor(color61) : attributes.getSaveButtonColor());
                            AppLogger.d(TAG, "mSaveButtonTextColor:" + attributes.getSaveButtonColor());

                            String color71 = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                            "mSaveButtonTextShadow");
                            attributes.setSaveButtonTextShadow(color71 != null && !color71.isEmpty() ? Color
                                    .parseColor(color71) : attributes.getSaveButtonTextShadow());
                            AppLogger.d(TAG, "mSaveButtonTextShadow:" + attributes.getSaveButtonTextShadow());

                            attributes.setSaveButtonRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonRadius")));
                            AppLogger.d(TAG, "mSaveButtonRadius:" + attributes.getSaveButtonRadius());

                            String lhbgt = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderBgColorTop");
                            attributes.setListHeaderBgColorTop(lhbgt != null && !lhbgt.isEmpty() ? Color
                                    .parseColor(lhbgt) : attributes.getHeadlineBackgroundColor());
                            AppLogger.d(TAG,
                                    "mListHeaderBgColorTop:" + attributes.getHeadlineBackgroundColor());

                            String lhbgb = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderBgColorBottom");
                            attributes.setListHeaderBgColorBottom(lhbgb != null && !lhbgb.isEmpty() ? Color
                                    .parseColor(lhbgb) : attributes.getListHeaderBgColorBottom());
                            AppLogger.d(TAG,
                                    "mListHeaderBgColorBottom:" + attributes.getListHeaderBgColorBottom());

                            String lht = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderTextColor");
                            attributes.setListHeaderTextColor(lht != null && !lht.isEmpty() ? Color.parseColor(lht)
                                    : attributes.getTextColor());
                            AppLogger.d(TAG,
                                    "mListHeaderTextColor:" + attributes.getTextColor());

                            String lhsc = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderStrokeColor");
                            attributes
                                    .setListHeaderStrokeColor(lhsc != null && !lhsc.isEmpty() ? Color.parseColor(lhsc)
                                            : attributes.getListHeaderStrokeColor());
                            AppLogger.d(TAG,
                                    "mListHeaderStrokeColor:" + attributes.getListHeaderStrokeColor());

                            // A missing radius throws here, skipping the text size, the bold flag
                            // and the header view colors that follow.
                            attributes
                                    .setListHeaderStrokeRadius(Float.parseFloat(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/list_headline/",
                                            "mListHeaderStrokeRadius")));
                            AppLogger.d(TAG,
                                    "mListHeaderStrokeRadius:" + attributes.getListHeaderStrokeRadius());

                            attributes
                                    .setListHeaderTextSize(Integer
                                            .parseInt(parser
                                                    .getAttributeValue(
                                                            "http://schemas.ciamedia.com/list_headline/",
                                                            "mListHeaderTextSize")));
                            AppLogger.d(TAG,
                                    "mListHeaderTextSize:" + attributes.getHeaderTextSize());

                            attributes.setListHeaderTextBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/", "isBold")));
                            AppLogger.d(TAG,
                                    "mListHeaderTextIsBold:" + attributes.isHeaderTextBold());

                            String header2BgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/", "mHeaderViewBg");
                            attributes.setHeaderViewBg(header2BgColor != null
                                    && !header2BgColor.isEmpty() ? Color.parseColor(header2BgColor)
                                    : attributes.getHeaderBackgroundColor());
                            AppLogger.d(TAG, "mHeaderViewBg:" + attributes.getHeaderBackgroundColor());

                            String txtColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/",
                                    "mHeaderViewTextColor");
                            attributes.setHeaderViewTextColor(txtColor != null && !txtColor.isEmpty() ? Color
                                    .parseColor(txtColor) : attributes.getHeaderTextColor());
                            AppLogger.d(TAG,
                                    "mHeaderViewTextColor:" + attributes.getHeaderTextColor());

                            String shadow = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/",
                                    "mmHeaderViewShadowColor");
                            attributes.setHeaderViewShadowColor(shadow != null && !shadow.isEmpty() ? Color
                                    .parseColor(shadow) : attributes.getHeaderShadowColor());
                            AppLogger.d(TAG, "mmHeaderViewShadowColor:" + attributes.getHeaderShadowColor());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.e(TAG, e.getMessage());
                    }
                }
                // Advances after every event, handled or not. Without this the loop would re-read
                // the same event forever.
                parser.next();
            }
        } catch (XmlPullParserException e) {
            AppLogger.e(TAG, e.getMessage());
        } catch (IOException e) {
            AppLogger.e(TAG, e.getMessage());
        } catch (NullPointerException e) {
            // Catches a NullPointerException raised outside the per-element try, during event
            // reading or advancing.
            AppLogger.e(TAG, "Attribute missing");
        }
        AppLogger.d(TAG, "END Parsing XML attributes");
    }

}
