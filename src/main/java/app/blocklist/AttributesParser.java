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

                            attributes.ʾ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "wic")));
                            AppLogger.i(TAG, "wic: " + attributes.ײ());

                            attributes.ʿ(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "wic_in_contacts")));
                            AppLogger.i(TAG,
                                    "wicInContacts: " + attributes.ᑉ());
                            attributes.ˈ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "redial")));
                            AppLogger.i(TAG, "redial: " + attributes.ᑋ());
                            attributes.ˉ(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "redial_in_contacts")));
                            AppLogger.i(TAG,
                                    "redialInContacts: " + attributes.ᑦ());
                            attributes.ˌ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "missed_call")));
                            AppLogger.i(TAG, "missedCall: " + attributes.ᒾ());
                            attributes.ˍ(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "missed_call_in_contacts")));
                            AppLogger.i(TAG,
                                    "missedCallInContacts: " + attributes.ᓪ());
                            attributes.ˑ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/",
                                    "completed_call")));
                            AppLogger.i(TAG,
                                    "completedCall: " + attributes.ᓫ());
                            attributes.ـ(Boolean
                                    .parseBoolean(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/enabledviews/",
                                            "completed_call_in_contacts")));
                            AppLogger.i(TAG,
                                    "completedCallInContacts: " + attributes.ᔾ());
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
                                attributes.ᐧ(Boolean.parseBoolean(useIcon));
                            } else {
                                attributes.ᐧ(true);
                            }
                            AppLogger.d(TAG, "setUseLogo:" + attributes.ᕝ());

                            attributes.ˊ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "holoLightIcons")));
                            AppLogger.d(TAG,
                                    "topBarHoloLightIcons:" + attributes.ᔉ());

                            attributes.ˋ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "closeIcon")));
                            AppLogger.d(TAG,
                                    "topBarCloseIcon:" + attributes.ᔊ());

                            String textColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "color");
                            // Colors follow one rule throughout. A missing or empty attribute
                            // keeps the value already in the attributes object, by passing its
                            // current getter back to the setter. Any other text goes to
                            // Color.parseColor, which throws IllegalArgumentException for an
                            // unknown format. That exception ends this element's parsing at this
                            // point.
                            attributes.ˊ(textColor != null && !textColor.isEmpty() ? Color.parseColor(textColor)
                                    : attributes.ᔋ());
                            AppLogger.d(TAG,
                                    "topBarTextColor:" + attributes.ᔋ());

                            String backgroudColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "bgColor");
                            attributes.ˋ(
                                    backgroudColor != null && !backgroudColor.isEmpty() ? Color.parseColor(backgroudColor)
                                            : attributes.ᕁ());
                            AppLogger.d(TAG,
                                    "topBarBackgroungColor:" + attributes.ᕁ());
                        }
                        if ("settings".equals(name)) {
                            String settingsBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsBackgroundColor");
                            attributes.ˎ(settingsBackgroundColor != null
                                    && !settingsBackgroundColor.isEmpty() ? Color
                                    .parseColor(settingsBackgroundColor) : attributes.ᕑ());
                            AppLogger.d(TAG,
                                    "settingsBackgroundColor:" + attributes.ᕑ());

                            String settingsHeadlineBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHeadlineBackgroundColor");
                            attributes.ˏ(settingsHeadlineBackgroundColor != null
                                    && !settingsHeadlineBackgroundColor.isEmpty() ? Color
                                    .parseColor(settingsHeadlineBackgroundColor) : attributes.ᕽ());
                            AppLogger.d(TAG,
                                    "settingsHeadlineBackgroundColor:" + attributes.ᕽ());

                            String settingsHeadlineTitleColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHeadlineTitleColor");
                            attributes.ᐝ(settingsHeadlineTitleColor != null
                                    && !settingsHeadlineTitleColor.isEmpty() ? Color
                                    .parseColor(settingsHeadlineTitleColor) : attributes.ᘁ());
                            AppLogger.d(TAG,
                                    "settingsHeadlineTitleColor:" + attributes.ᘁ());

                            String settingsTitleColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/", "settingsTitleColor");
                            attributes.ʻ(
                                    settingsTitleColor != null && !settingsTitleColor.isEmpty() ? Color.parseColor(settingsTitleColor)
                                            : attributes.ᵄ());
                            AppLogger.d(TAG,
                                    "settingsTitleColor:" + attributes.ᵄ());

                            String settingsSummaryColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsSummaryColor");
                            attributes.ʼ(settingsSummaryColor != null
                                    && !settingsSummaryColor.isEmpty() ? Color
                                    .parseColor(settingsSummaryColor) : attributes.ᵞ());
                            AppLogger.d(TAG,
                                    "settingsSummaryColor:" + attributes.ᵞ());

                            attributes.ˎ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHoloLightIcons")));
                            AppLogger.d(TAG,
                                    "settingsHoloLightIcons:" + attributes.ᵧ());

                            String settingsCurrentScreenBackgroundColor = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/settings/",
                                            "settingsCurrentScreenBackgroundColor");
                            attributes.ʽ(settingsCurrentScreenBackgroundColor != null
                                    && !settingsCurrentScreenBackgroundColor.isEmpty() ? Color
                                    .parseColor(settingsCurrentScreenBackgroundColor) : attributes
                                    .וּ());
                            AppLogger.d(TAG,
                                    "settingsCurrentScreenBackgroundColor:" + attributes.וּ());

                            String settingsCurrentScreenBoxColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsCurrentScreenBoxColor");
                            attributes.ͺ(
                                    settingsCurrentScreenBoxColor != null
                                            && !settingsCurrentScreenBoxColor.isEmpty() ? Color
                                            .parseColor(settingsCurrentScreenBoxColor) : attributes
                                            .וֹ());
                            AppLogger.d(TAG,
                                    "settingsCurrentScreenBoxColor:" + attributes.וֹ());

                            String settingsCurrentScreenBoxTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsCurrentScreenBoxTextColor");
                            attributes.ι(settingsCurrentScreenBoxTextColor != null
                                    && !settingsCurrentScreenBoxTextColor.isEmpty() ? Color
                                    .parseColor(settingsCurrentScreenBoxTextColor) : attributes
                                    .ﹲ());
                            AppLogger.d(TAG,
                                    "settingsCurrentScreenBoxTextColor:" + attributes.ﹲ());

                        }
                        if ("dialog".equals(name)) {
                            String dialogBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/",
                                    "dialogBackgroundColor");
                            attributes.ʾ(dialogBackgroundColor != null
                                    && !dialogBackgroundColor.isEmpty() ? Color
                                    .parseColor(dialogBackgroundColor) : attributes.ﹷ());
                            AppLogger.d(TAG,
                                    "dialogBackgroundColor:" + attributes.ﹷ());

                            String dialogDividerColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogDividerColor");
                            attributes.ˈ(
                                    dialogDividerColor != null && !dialogDividerColor.isEmpty() ? Color
                                            .parseColor(dialogDividerColor) : attributes.ﹻ());
                            AppLogger.d(TAG,
                                    "dialogDividerColor:" + attributes.ﹻ());

                            // Float.parseFloat on a missing attribute throws, because
                            // getAttributeValue returns null. No fallback applies here. A dialog
                            // element without this attribute stops before the shadow color, text
                            // color and the dialog button values.
                            attributes.ˊ(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogBackgroundRadius")));
                            AppLogger.d(TAG,
                                    "dialogBackgroundRadius:" + attributes.ﹼ());

                            String dialogBackgroundShadowColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/",
                                    "dialogBackgroundShadowColor");
                            attributes.ˉ(dialogBackgroundShadowColor != null
                                    && !dialogBackgroundShadowColor.isEmpty() ? Color
                                    .parseColor(dialogBackgroundShadowColor) : attributes.ﺑ());
                            AppLogger.d(TAG,
                                    "dialogBackgroundShadowColor:" + attributes.ﺑ());

                            String dialogTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogTextColor");
                            attributes.ʿ(
                                    dialogTextColor != null && !dialogTextColor.isEmpty() ? Color.parseColor(dialogTextColor)
                                            : attributes.ﻧ());
                            AppLogger.d(TAG,
                                    "dialogTextColor:" + attributes.ﻧ());

                            attributes.ˏ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogHoloLightDivider")));
                            AppLogger.d(TAG,
                                    "dialogHoloLightDivider:" + attributes.ʺ());

						/* BUTTON (dialog) */
                            String dialogButtonBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundColor");
                            attributes.ˌ(dialogButtonBackgroundColor != null
                                    && !dialogButtonBackgroundColor.isEmpty() ? Color
                                    .parseColor(dialogButtonBackgroundColor) : attributes.Ι());
                            AppLogger.d(TAG,
                                    "dialogbuttonBackgroundColor:" + attributes.Ι());

                            String dialogButtonBackgroundShadowColorUp = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundShadowColorUp");
                            attributes.ˍ(dialogButtonBackgroundShadowColorUp != null
                                    && !dialogButtonBackgroundShadowColorUp.isEmpty() ? Color
                                    .parseColor(dialogButtonBackgroundShadowColorUp) : attributes
                                    .І());
                            AppLogger.d(TAG,
                                    "dialogbuttonBackgroundShadowColorUp:" + attributes.І());

                            String dialogButtonBackgroundShadowColorDown = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundShadowColorDown");
                            attributes.ˑ(dialogButtonBackgroundShadowColorDown != null
                                    && !dialogButtonBackgroundShadowColorDown.isEmpty() ? Color
                                    .parseColor(dialogButtonBackgroundShadowColorDown) : attributes
                                    .і());
                            AppLogger.d(TAG,
                                    "dialogbuttonBackgroundShadowColorDown:" + attributes.і());

                            String dialogButtonTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonTextColor");
                            attributes.ـ(
                                    dialogButtonTextColor != null && !dialogButtonTextColor.isEmpty() ? Color
                                            .parseColor(dialogButtonTextColor) : attributes.ї());
                            AppLogger.d(TAG,
                                    "dialogbuttonTextColor:" + attributes.ї());

                            // As with the other radius, a missing value throws and is not
                            // defaulted. It is the last value read for dialog, so nothing after it
                            // is lost.
                            attributes.ˋ(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/", "dialogbuttonRadius")));
                            AppLogger.d(TAG,
                                    "dialogbuttonRadius:" + attributes.Ӏ());
                        }
                        // From here the checks form a single else-if chain: review, incoming_call,
                        // after_call.
                        if ("review".equals(name)) {
                            // Integer.parseInt rejects null, empty text, decimals and out-of-range
                            // values with NumberFormatException. Every integer in this element is
                            // therefore effectively required, and the first bad one skips the rest
                            // of the element.
                            attributes.ᐧ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/", "ratingViewLeftPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewLeftPadding:" + attributes.ᐝ());
                            attributes.ᐨ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/", "ratingViewRightPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewRightPadding:" + attributes.ˮ());
                            attributes.ﹳ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/", "ratingViewTopPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewTopPadding:" + attributes.ۥ());
                            attributes.ﾞ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/",
                                    "ratingViewBottomPadding")));
                            AppLogger.d(TAG,
                                    "ratingViewBottomPadding:" + attributes.ᐠ());

                            String ratingViewBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/",
                                    "ratingViewBackgroundColor");
                            attributes.ʹ(ratingViewBackgroundColor != null
                                    && !ratingViewBackgroundColor.isEmpty() ? Color
                                    .parseColor(ratingViewBackgroundColor) : attributes.ᐣ());
                            AppLogger.d(TAG,
                                    "ratingViewBackgroundColor:" + attributes.ᐣ());

                            String buttonBorderColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBorderColor");
                            attributes.ﹶ(buttonBorderColor != null && !buttonBorderColor.isEmpty() ? Color
                                    .parseColor(buttonBorderColor) : attributes.ᐡ());
                            AppLogger.d(TAG,
                                    "buttonBorderColor:" + attributes.ᐡ());

                            attributes.ⁱ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBorderSize")));
                            AppLogger.d(TAG,
                                    "buttonBorderSize:" + attributes.ᐟ());

                            attributes.ՙ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBottomMargin")));
                            AppLogger.d(TAG,
                                    "buttonBottomMargin:" + attributes.ᐩ());

                            attributes.ᵎ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonCornersRadius")));
                            AppLogger.d(TAG,
                                    "buttonCornersRadius:" + attributes.ᵣ());

                            String buttonGradientEndColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonGradientEndColor");
                            attributes.ᵢ(buttonGradientEndColor != null
                                    && !buttonGradientEndColor.isEmpty() ? Color
                                    .parseColor(buttonGradientEndColor) : attributes.יּ());
                            AppLogger.d(TAG,
                                    "buttonGradientEndColor:" + attributes.יּ());

                            String buttonGradientStartColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/",
                                    "buttonGradientStartColor");
                            attributes.ᵔ(buttonGradientStartColor != null
                                    && !buttonGradientStartColor.isEmpty() ? Color
                                    .parseColor(buttonGradientStartColor) : attributes.יִ());
                            AppLogger.d(TAG,
                                    "buttonGradientStartColor:" + attributes.יִ());

                            attributes.ᴵ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonHeight")));
                            AppLogger.d(TAG,
                                    "buttonHeight:" + attributes.ᵕ());

                            String buttonShadowColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonShadowColor");
                            attributes.ﹺ(buttonShadowColor != null
                                    && !buttonShadowColor.isEmpty() ? Color
                                    .parseColor(buttonShadowColor) : attributes.ᒽ());
                            AppLogger.d(TAG,
                                    "buttonShadowColor:" + attributes.ᒽ());

                            attributes.ˎ(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonShadowSize")));
                            AppLogger.d(TAG,
                                    "buttonShadowSize:" + attributes.ᔇ());

                            attributes.ᐝ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonTextBold")));
                            AppLogger.d(TAG,
                                    "buttonTextBold:" + attributes.ᐪ());

                            String buttonTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonTextColor");
                            attributes.ٴ(buttonTextColor != null && !buttonTextColor.isEmpty() ? Color
                                    .parseColor(buttonTextColor) : attributes.ᕀ());
                            AppLogger.d(TAG,
                                    "buttonTextColor:" + attributes.ᕀ());

                            attributes.י(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonTextSize")));
                            AppLogger.d(TAG,
                                    "buttonTextSize:" + attributes.ᑊ());

						/* REVIEW BOX */
                            attributes.ｰ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewTextTopPadding")));
                            attributes.ʳ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewTextLeftPadding")));
                            attributes.ʴ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBottomMargin")));
                            attributes.ˆ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxHeight")));
                            attributes.ˇ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewTextSize")));
                            attributes.ۥ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxBorderSize")));

                            String reviewBoxTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxTextColor");
                            attributes.ˡ(reviewBoxTextColor != null
                                    && !reviewBoxTextColor.isEmpty() ? Color
                                    .parseColor(reviewBoxTextColor) : attributes.ᵋ());
                            AppLogger.d(TAG,
                                    "reviewBoxTextColor:" + attributes.ᵋ());

                            String reviewBoxBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/",
                                    "reviewBoxBackgroundColor");
                            attributes.ˮ(reviewBoxBackgroundColor != null
                                    && !reviewBoxBackgroundColor.isEmpty() ? Color
                                    .parseColor(reviewBoxBackgroundColor) : attributes.ᵗ());
                            AppLogger.d(TAG,
                                    "reviewBoxBackgroundColor:" + attributes.ᵗ());

                            String reviewBoxBorderColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/reviewbox/", "reviewBoxBorderColor");
                            attributes.ᐠ(reviewBoxBorderColor != null
                                    && !reviewBoxBorderColor.isEmpty() ? Color
                                    .parseColor(reviewBoxBorderColor) : attributes.ı());
                            AppLogger.d(TAG,
                                    "reviewBoxBorderColor:" + attributes.ı());

						/* STAR BOX */
                            attributes.ᐣ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarVerticalPadding")));
                            attributes.ᐩ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarHorizontalPadding")));
                            attributes.ᑊ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starHeight")));
                            attributes.ᕀ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starWidth")));

                            String starBarTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarTextColor");
                            attributes.ᵕ(starBarTextColor != null && !starBarTextColor.isEmpty() ? Color
                                    .parseColor(starBarTextColor) : attributes.ו());
                            AppLogger.d(TAG,
                                    "starBarTextColor:" + attributes.ו());

                            String starBarBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarBackgroundColor");
                            attributes.ᵣ(starBarBackgroundColor != null
                                    && !starBarBackgroundColor.isEmpty() ? Color
                                    .parseColor(starBarBackgroundColor) : attributes.ۦ());
                            AppLogger.d(TAG,
                                    "starBarBackgroundColor:" + attributes.ۦ());
                        } else if ("incoming_call".equals(name)) {
                            String wicPosition = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/wic/",
                                            "position");
                            // The position text is upper-cased before the enum lookup, so "top"
                            // matches a constant named TOP. A name with no matching constant makes
                            // valueOf throw IllegalArgumentException, which ends this element's
                            // parsing. Missing or empty keeps the current value.
                            attributes.ˊ(wicPosition != null && !wicPosition.isEmpty() ? XMLAttributes.if_
                                    .valueOf(wicPosition.toUpperCase()) : attributes.৲());
                            AppLogger.d(TAG,
                                    "wicPosition:" + attributes.৲().name());

                            // The timeout has no default. A missing value throws here, and every
                            // later incoming_call attribute is skipped.
                            attributes.יִ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/wic/", "timeout")));
                            AppLogger.d(TAG,
                                    "wicTimeout:" + attributes.ᐢ());

                            attributes.ʻ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/wic/", "searchText")));
                            AppLogger.d(TAG,
                                    "wicSearchText:" + attributes.ᒻ());


                            // Read from the bottombar namespace even though the element is
                            // incoming_call.
                            attributes.יּ(Integer
                                    .parseInt(parser
                                            .getAttributeValue(
                                                    "http://schemas.ciamedia.com/bottombar/",
                                                    "height")));
                            AppLogger.d(TAG, "incoming_bbar_height:" + attributes.เ());

                            String bbarColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/bottombar/", "color");
                            attributes.ᐟ(
                                    bbarColor != null && !bbarColor.isEmpty() ? Color.parseColor(bbarColor)
                                            : attributes.Ꭵ());
                            AppLogger.d(TAG, "incoming_bbar_color:" + attributes.Ꭵ());

                            attributes.ᐡ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "topMargin")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_topMargin:" + attributes.ᐤ());

                            attributes.ʼ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "isBold")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_isBold:" + attributes.ᒡ());

                            attributes.ᐪ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "textSize")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_textSize:" + attributes.ᒢ());

                            String bbarTextColor = parser
                                    .getAttributeValue(
                                            "http://schemas.ciamedia.com/callerdescription/",
                                            "textColor");
                            attributes.ᒽ(bbarTextColor != null && !bbarTextColor.isEmpty() ? Color
                                    .parseColor(bbarTextColor) : attributes.ᖮ());
                            AppLogger.d(TAG,
                                    "incoming_bbar_textColor:" + attributes.ᖮ());

                            attributes.ʽ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "isBold")));
                            AppLogger.d(TAG,
                                    "incoming_name_isBold:" + attributes.ᵓ());

                            attributes.ᔈ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "textSize")));
                            AppLogger.d(TAG,
                                    "incoming_name_textSize:" + attributes.ᵙ());

                            String calledNmaeTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "textColor");
                            attributes.ᔇ(calledNmaeTextColor != null && !calledNmaeTextColor.isEmpty() ? Color
                                    .parseColor(calledNmaeTextColor) : attributes.ᵌ());
                            AppLogger.d(TAG,
                                    "incoming_name_textColor:" + attributes.ᵌ());

                            String contactImageBottomMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageBottomMargin");
                            // The contact image values have defaults, used only when the attribute
                            // is absent. For example, no contactImageHeight gives 64. An attribute
                            // that is present but empty is still passed to parseInt and throws.
                            attributes
                                    .ᵀ(Integer.parseInt(contactImageBottomMargin != null
                                            ? contactImageBottomMargin : "20"));
                            AppLogger.d(TAG,
                                    "contactImageBottomMargin:" + attributes.ﹴ());
                            String contactImageTopMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageTopMargin");
                            attributes.ᴸ(Integer.parseInt(contactImageTopMargin != null
                                    ? contactImageTopMargin : "20"));
                            AppLogger.d(TAG,
                                    "contactImageTopMargin:" + attributes.ﯨ());
                            String contactImageHeight = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageHeight");
                            attributes.ᴶ(Integer.parseInt(contactImageHeight != null
                                    ? contactImageHeight : "64"));
                            AppLogger.d(TAG,
                                    "contactImageHeight:" + attributes.ᵥ());
                            String contactImageWidth = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageWidth");
                            attributes.ᗮ(Integer.parseInt(contactImageWidth != null
                                    ? contactImageWidth : "64"));
                            AppLogger.d(TAG,
                                    "contactImageWidth:" + attributes.ᵛ());
                            String contactImageLeftMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageLeftMargin");
                            attributes.ᵋ(Integer.parseInt(contactImageLeftMargin != null
                                    ? contactImageLeftMargin : "15"));
                            AppLogger.d(TAG,
                                    "contactImageLeftMargin:" + attributes.ﹸ());

                            // These integers have no defaults, so each one must be present for the
                            // remaining incoming_call values to be applied.
                            attributes.ᵗ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "topMargin")));
                            AppLogger.d(TAG,
                                    "logoTopMargin:" + attributes.ﹾ());
                            attributes.ﾟ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "rightMargin")));
                            AppLogger.d(TAG,
                                    "logoRightMargin:" + attributes.ɩ());
                            attributes.ı(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "height")));
                            AppLogger.d(TAG,
                                    "logoHeight:" + attributes.ʵ());
                            attributes.ǃ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/toprightimage/", "width")));
                            AppLogger.d(TAG,
                                    "logoWidth:" + attributes.ʸ());

                            attributes.ʲ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "rigthMargin")));
                            AppLogger.d(TAG,
                                    "sourceRigthMargin:" + attributes.ˀ());
                            attributes.ː(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "bottomMargin")));
                            AppLogger.d(TAG,
                                    "sourceBottomMargin:" + attributes.ˁ());
                            // Reads a boolean, so a missing isBold silently becomes false instead
                            // of failing.
                            attributes.ͺ(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "isBold")));
                            AppLogger.d(TAG,
                                    "sourceIsBold:" + attributes.ˤ());
                            attributes.ˣ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "size")));
                            AppLogger.d(TAG,
                                    "sourceSize:" + attributes.ˢ());

                            String sourceTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "textColor");
                            attributes.ו(sourceTextColor != null && !sourceTextColor.isEmpty() ? Color
                                    .parseColor(sourceTextColor) : attributes.ι());
                            AppLogger.d(TAG,
                                    "sourceTextColor:" + attributes.ι());
                        } else if ("after_call".equals(name)) {
                            // Colors in after_call follow the same keep-current-when-missing rule.
                            // The floats and integers further down have no default and stop the
                            // element when absent.
                            String color = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/activity/", "mAbResultBgColor");
                            attributes.ۦ(
                                    color != null && !color.isEmpty() ? Color.parseColor(color) : attributes.ʻ());
                            AppLogger.d(TAG, "mAbResultBgColor:" + attributes.ʻ());

                            String color2 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mEdgeStrokeColor");
                            attributes.เ(
                                    color2 != null && !color2.isEmpty() ? Color.parseColor(color2) : attributes.ʼ());
                            AppLogger.d(TAG, "mEdgeStrokeColor:" + attributes.ʼ());

                            String color3 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mBoxBgColor");
                            attributes.Ꭵ(
                                    color3 != null && !color3.isEmpty() ? Color.parseColor(color3) : attributes.ʽ());
                            AppLogger.d(TAG, "mBoxBgColor:" + attributes.ʽ());

                            // A missing stroke width throws. All later after_call attributes,
                            // including both button groups and the header colors, are then left
                            // unchanged.
                            attributes.ᐤ(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mEdgeStrokeWidth")));
                            AppLogger.d(TAG, "mEdgeStrokeWidth:" + attributes.ͺ());

                            attributes.ˏ(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mBoxCornerRadius")));
                            AppLogger.d(TAG, "mBoxCornerRadius:" + attributes.ι());

                            String color12 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mNameColor");
                            attributes.ᒡ(
                                    color12 != null && !color12.isEmpty() ? Color.parseColor(color12)
                                            : attributes.ʾ());
                            AppLogger.d(TAG, "mNameColor:" + attributes.ʾ());

                            String color22 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mAddressColor");
                            attributes.ᒢ(
                                    color22 != null && !color22.isEmpty() ? Color
                                            .parseColor(color22) : attributes.ʿ());
                            AppLogger.d(TAG, "mAddressColor:" + attributes.ʿ());

                            String color32 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mPhoneColor");
                            attributes.ᖮ(
                                    color32 != null && !color32.isEmpty() ? Color.parseColor(color32)
                                            : attributes.ˈ());
                            AppLogger.d(TAG, "mPhoneColor:" + attributes.ˈ());

                            String color4 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonStartBgColor");
                            attributes.ᵌ(
                                    color4 != null && !color4.isEmpty() ? Color.parseColor(color4)
                                            : attributes.ˉ());
                            AppLogger.d(TAG, "mCallButtonStartBgColor:" + attributes.ˉ());

                            String color5 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonEndBgColor");
                            attributes.ᵓ(
                                    color5 != null && !color5.isEmpty() ? Color.parseColor(color5)
                                            : attributes.ˌ());
                            AppLogger.d(TAG, "mCallButtonEndBgColor:" + attributes.ˌ());

                            String color6 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonPressedStartBgColor");
                            attributes.ᵙ(
                                    color6 != null && !color6.isEmpty() ? Color.parseColor(color6)
                                            : attributes.ˍ());
                            AppLogger.d(TAG, "mCallButtonPressedStartBgColor:" + attributes.ˍ());

                            String color7 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonPressedEndBgColor");
                            attributes.ᵛ(
                                    color7 != null && !color7.isEmpty() ? Color.parseColor(color7)
                                            : attributes.ˑ());
                            AppLogger.d(TAG, "mCallButtonPressedEndBgColor:" + attributes.ˑ());

                            String color8 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonStrokeColor");
                            attributes.ᵥ(
                                    color8 != null && !color8.isEmpty() ? Color.parseColor(color8)
                                            : attributes.ـ());
                            AppLogger.d(TAG, "mCallButtonStrokeColor:" + attributes.ـ());

                            String color9 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonTextColor");
                            attributes.ﯨ(
                                    color9 != null && !color9.isEmpty() ? Color.parseColor(color9)
                                            : attributes.ᐧ());
                            AppLogger.d(TAG, "mCallButtonTextColor:" + attributes.ᐧ());

                            String color10 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonTextShadow");
                            attributes.ﹴ(
                                    color10 != null && !color10.isEmpty() ? Color.parseColor(color10)
                                            : attributes.ᐨ());
                            AppLogger.d(TAG, "mCallButtonTextShadow:" + attributes.ᐨ());

                            attributes.ᐝ(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonRadius")));
                            AppLogger.d(TAG, "mCallButtonRadius:" + attributes.ﹳ());


                            String color11 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonStartBgColor");
                            attributes.ﹸ(color11 != null && !color11.isEmpty() ? Color
                                    .parseColor(color11) : attributes.ﾞ());
                            AppLogger.d(TAG, "mSaveButtonStartBgColor:" + attributes.ﾞ());

                            String color21 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonEndBgColor");
                            attributes.ﹾ(color21 != null && !color21.isEmpty() ? Color
                                    .parseColor(color21) : attributes.ʹ());
                            AppLogger.d(TAG, "mSaveButtonEndBgColor:" + attributes.ʹ());

                            String color31 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonPressedStartBgColor");
                            attributes.ɩ(color31 != null && !color31.isEmpty() ? Color
                                    .parseColor(color31) : attributes.ՙ());
                            AppLogger.d(TAG,
                                    "mSaveButtonPressedStartBgColor:" + attributes.ՙ());

                            String color41 = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                            "mSaveButtonPressedEndBgColor");
                            attributes.ʵ(color41 != null && !color41.isEmpty() ? Color
                                    .parseColor(color41) : attributes.י());
                            AppLogger.d(TAG,
                                    "mSaveButtonPressedEndBgColor:" + attributes.י());

                            String color51 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonStrokeColor");
                            attributes.ʸ(color51 != null && !color51.isEmpty() ? Color
                                    .parseColor(color51) : attributes.ٴ());
                            AppLogger.d(TAG, "mSaveButtonStrokeColor:" + attributes.ٴ());

                            String color61 = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonTextColor");
                            attributes.ˀ(color61 != null && !color61.isEmpty() ? Color
                                    .parseColor(color61) : attributes.ᴵ());
                            AppLogger.d(TAG, "mSaveButtonTextColor:" + attributes.ᴵ());

                            String color71 = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                            "mSaveButtonTextShadow");
                            attributes.ˁ(color71 != null && !color71.isEmpty() ? Color
                                    .parseColor(color71) : attributes.ᵎ());
                            AppLogger.d(TAG, "mSaveButtonTextShadow:" + attributes.ᵎ());

                            attributes.ʻ(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonRadius")));
                            AppLogger.d(TAG, "mSaveButtonRadius:" + attributes.ᵔ());

                            String lhbgt = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderBgColorTop");
                            attributes.ˢ(lhbgt != null && !lhbgt.isEmpty() ? Color
                                    .parseColor(lhbgt) : attributes.ᵢ());
                            AppLogger.d(TAG,
                                    "mListHeaderBgColorTop:" + attributes.ᵢ());

                            String lhbgb = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderBgColorBottom");
                            attributes.ˤ(lhbgb != null && !lhbgb.isEmpty() ? Color
                                    .parseColor(lhbgb) : attributes.ⁱ());
                            AppLogger.d(TAG,
                                    "mListHeaderBgColorBottom:" + attributes.ⁱ());

                            String lht = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderTextColor");
                            attributes.setListHeaderTextColor(lht != null && !lht.isEmpty() ? Color.parseColor(lht)
                                    : attributes.ﹶ());
                            AppLogger.d(TAG,
                                    "mListHeaderTextColor:" + attributes.ﹶ());

                            String lhsc = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderStrokeColor");
                            attributes
                                    .৲(lhsc != null && !lhsc.isEmpty() ? Color.parseColor(lhsc)
                                            : attributes.ﹺ());
                            AppLogger.d(TAG,
                                    "mListHeaderStrokeColor:" + attributes.ﹺ());

                            // A missing radius throws here, skipping the text size, the bold flag
                            // and the header view colors that follow.
                            attributes
                                    .ʼ(Float.parseFloat(parser.getAttributeValue(
                                            "http://schemas.ciamedia.com/list_headline/",
                                            "mListHeaderStrokeRadius")));
                            AppLogger.d(TAG,
                                    "mListHeaderStrokeRadius:" + attributes.ｰ());

                            attributes
                                    .ᐢ(Integer
                                            .parseInt(parser
                                                    .getAttributeValue(
                                                            "http://schemas.ciamedia.com/list_headline/",
                                                            "mListHeaderTextSize")));
                            AppLogger.d(TAG,
                                    "mListHeaderTextSize:" + attributes.ʳ());

                            attributes.ι(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/", "isBold")));
                            AppLogger.d(TAG,
                                    "mListHeaderTextIsBold:" + attributes.ʴ());

                            String header2BgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/", "mHeaderViewBg");
                            attributes.ᒻ(header2BgColor != null
                                    && !header2BgColor.isEmpty() ? Color.parseColor(header2BgColor)
                                    : attributes.ˆ());
                            AppLogger.d(TAG, "mHeaderViewBg:" + attributes.ˆ());

                            String txtColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/",
                                    "mHeaderViewTextColor");
                            attributes.ᔅ(txtColor != null && !txtColor.isEmpty() ? Color
                                    .parseColor(txtColor) : attributes.ˇ());
                            AppLogger.d(TAG,
                                    "mHeaderViewTextColor:" + attributes.ˇ());

                            String shadow = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/",
                                    "mmHeaderViewShadowColor");
                            attributes.ᔉ(shadow != null && !shadow.isEmpty() ? Color
                                    .parseColor(shadow) : attributes.ˡ());
                            AppLogger.d(TAG, "mmHeaderViewShadowColor:" + attributes.ˡ());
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
