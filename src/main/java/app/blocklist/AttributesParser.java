/*
 * Copies display settings (colors, sizes, margins, radii and on/off flags) from an XML byte stream
 * into the XMLAttributes object passed to the constructor; callers get the result through that
 * shared object, not through a return value. parseDocument builds a namespace-aware pull parser
 * over the stream, runs parseElements and then closes the stream. parseElements walks the events
 * and, for each start tag with one of seven known names, reads a fixed list of namespaced
 * attributes, converts each with Boolean, Integer, Float, Color or enum parsing, and calls the
 * matching setter. A failure inside one tag abandons only that tag's remaining settings.
 */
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
 * Apart from the target attributes object, an instance keeps no parse state between calls, because
 * the pull parser is created fresh inside parseDocument. parseDocument can therefore be called
 * again with a second stream, and that document is layered over whatever the first one left. Color
 * attributes absent from the second document keep the earlier values, while boolean and numeric
 * attributes are written again from the new document.
 */
public final class AttributesParser {

    /**
     * Log lines from this parser are tagged with the simple name of XMLAttributes, not of this
     * class, so filter the log by that name to follow a parse.
     */
    private static final String TAG = XMLAttributes.class.getSimpleName();

    /**
     * Every setter call in parseElements writes to this one object, and every color fallback reads
     * its current value back from it. Whatever it holds before parsing is therefore what an absent
     * or empty color attribute leaves in place. The reference is stored as given, so any other
     * holder of the same object sees the changes as they are made.
     */
    private XMLAttributes attributes;

    /**
     * Stores the reference without a null check. A null here stays silent until the first known
     * start tag is parsed; the first setter call then throws a NullPointerException, which the
     * per-tag catch in parseElements logs, and every later known tag fails the same way.
     */
    public AttributesParser(final XMLAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Parses the whole stream on the calling thread and always returns null, so results are only
     * the side effects on the attributes object. The stream is closed in the finally block on
     * every exit. The raw List return type carries no element type because nothing is ever
     * returned through it.
     */
    public List parseDocument(ByteArrayInputStream in) throws IOException {
        XmlPullParserFactory parserFactory = null;
        XmlPullParser parser = null;

        try {
            parserFactory = XmlPullParserFactory.newInstance();
            // Namespace processing must be on for the two-argument getAttributeValue calls in
            // parseElements to match attributes by namespace URI rather than by literal prefix. It
            // also makes getName return local names, so an element written with any prefix is
            // dispatched the same as one without.
            parserFactory.setNamespaceAware(true);
            parser = parserFactory.newPullParser();
            // An explicit encoding tells the parser to decode as UTF-8 rather than detect the
            // encoding from the prolog. setInput also resets the parser to START_DOCUMENT, which
            // is the first event parseElements reads.
            parser.setInput(in, "UTF-8");

            // parseElements catches its own parse, IO and null-pointer errors, so the catch below
            // only sees XmlPullParserException from the three setup calls above.
            parseElements(parser);
        } catch (XmlPullParserException e) {
            // A setup failure is only printed. parseElements never runs, so the attributes object
            // is left exactly as it was, the stream is still closed, and null is returned as on
            // success.
            e.printStackTrace();
        } finally {
            try {
                // Runs on every exit, including an unchecked exception that propagates out of
                // parseElements. For a ByteArrayInputStream, close has no effect, so this mainly
                // matters if the declared type is ever widened.
                in.close();
            } catch (IOException e) {
                // A close failure is printed and swallowed, so it never replaces the outcome of
                // parsing for the caller.
                e.printStackTrace();
            }
        }

        // Always null, including after a fully successful parse. Callers must read the parsed
        // values from the XMLAttributes object they supplied.
        return null;
    }

    /**
     * Drives the pull parser one event at a time from its current position to END_DOCUMENT and
     * dispatches on start-tag names. Text, end tags and unknown elements are logged and skipped.
     * Nesting is ignored, so a known element is handled wherever it sits in the tree. Repeated
     * elements are applied in document order, and the last occurrence wins for each attribute it
     * sets; for example, two topbar elements with different bgColor values leave the second one
     * stored.
     */
    private void parseElements(XmlPullParser parser) {
        // -1 matches no XmlPullParser event constant, so the loop condition passes on entry. The
        // real event type is read at the top of each pass.
        int eventType = -1;

        // Errors from moving through the event stream end the whole walk here. Errors while
        // reading one element's attributes are caught closer in and do not end it.
        try {
            // The test sees the event read at the top of the same pass, before next() moved the
            // parser. The pass that reads END_DOCUMENT therefore still runs its body, including
            // one more call to next(), before the loop stops.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Reads the current event without advancing the parser. On the first pass this is
                // START_DOCUMENT from setInput; afterwards it is whatever next() produced at the
                // end of the previous pass.
                eventType = parser.getEventType();
                // TYPES is indexed by the event constant to give its printable name, so a start
                // tag logs as EVENT_TYPE:START_TAG. This runs for every event, text and whitespace
                // included.
                AppLogger.d(TAG, "EVENT_TYPE:" + XmlPullParser.TYPES[eventType]);
                // Only start tags carry attributes, so every other event type falls straight
                // through to next().
                if (eventType == XmlPullParser.START_TAG) {
                    // Scopes failures to one element. An absent number, a malformed color or an
                    // unknown enum name stops the rest of this element's assignments, but setters
                    // already called keep their values and the loop goes on. For example, if a
                    // review element lacks buttonHeight, the paddings and colors before it are
                    // applied, while buttonShadowColor and everything after it keep their previous
                    // values.
                    try {
                        String name = parser.getName();
                        // This line is the one that identifies the element in the log, because the
                        // error message written by the per-tag catch does not name it.
                        AppLogger.d(TAG, "ELEMENT:" + name);
                        // All eight flags come from one namespace. Boolean.parseBoolean returns
                        // true only for the text true in any letter case, and false for anything
                        // else, including an absent attribute. Omitting a flag here therefore
                        // turns it off rather than keeping its previous value. Because
                        // parseBoolean never throws, the parsing in this branch cannot cut the
                        // element short.
                        if ("enabledviews".equals(name)) {

                            // Worked cases: wic="TRUE" stores true, wic="yes" stores false, and no
                            // wic attribute stores false.
                            attributes.setWicEnabled(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/enabledviews/", "wic")));
                            // Each log line reads the value back through the getter, so it shows
                            // what the attributes object holds after the setter, not the raw
                            // attribute text.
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
                        // Mixes three default rules in one element. useIcon defaults to true when
                        // absent, holoLightIcons and closeIcon default to false when absent, and
                        // the two colors keep their current values when absent or empty.
                        if ("topbar".equals(name)) {
                            String useIcon = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "useIcon");
                            // Only null gets the true default. A present value other than true in
                            // any case, including an empty string, stores false, so useIcon=""
                            // turns the icon setting off.
                            if (useIcon != null) {
                                attributes.setUseIcon(Boolean.parseBoolean(useIcon));
                            } else {
                                attributes.setUseIcon(true);
                            }
                            // The read-back goes through isHeaderIconShown, and the next two logs
                            // through isLightTheme and isCloseIconShown. Their names do not mirror
                            // the setters, so match setter to getter by the log label, not by
                            // name.
                            AppLogger.d(TAG, "setUseLogo:" + attributes.isHeaderIconShown());

                            attributes.setTopBarHoloLightIcons(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "holoLightIcons")));
                            AppLogger.d(TAG,
                                    "topBarHoloLightIcons:" + attributes.isLightTheme());

                            attributes.setTopBarCloseIcon(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "closeIcon")));
                            AppLogger.d(TAG,
                                    "topBarCloseIcon:" + attributes.isCloseIconShown());

                            // Color rule used throughout: a null or empty value passes the current
                            // getter value back to the setter, and anything else goes through
                            // Color.parseColor. That method accepts #RRGGBB, #AARRGGBB or a color
                            // name it supports, and a six-digit form gets full alpha, so #336699
                            // becomes 0xFF336699. An unrecognised string throws
                            // IllegalArgumentException, which the per-tag catch handles, so a bad
                            // color here also leaves bgColor unread.
                            String textColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "color");
                            attributes.setTopBarTextColor(textColor != null && !textColor.isEmpty() ? Color.parseColor(textColor)
                                    : attributes.getTopBarTextColor());
                            AppLogger.d(TAG,
                                    "topBarTextColor:" + attributes.getTopBarTextColor());

                            // This is the last value in topbar, so a malformed bgColor loses only
                            // itself.
                            String backgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/topbar/", "bgColor");
                            attributes.setTopBarBackgroundColor(
                                    backgroundColor != null && !backgroundColor.isEmpty() ? Color.parseColor(backgroundColor)
                                            : attributes.getTopBarBackgroundColor());
                            AppLogger.d(TAG,
                                    "topBarBackgroungColor:" + attributes.getTopBarBackgroundColor());
                        }
                        // Eight colors follow the keep-current rule, and one flag,
                        // settingsHoloLightIcons, defaults to false when absent. There is no
                        // numeric parsing in this element, so only a malformed color string can
                        // cut it short. Such a failure skips every setting after that color.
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

                            // The flag sits between the color reads. Absent or not spelled true,
                            // it stores false rather than keeping the previous value, unlike the
                            // colors around it.
                            attributes.setSettingsHoloLightIcons(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/settings/",
                                    "settingsHoloLightIcons")));
                            AppLogger.d(TAG,
                                    "settingsHoloLightIcons:" + attributes.isSettingsHoloLightIcons());

                            // The three current-screen colors come last in this element, so a
                            // malformed color anywhere earlier in settings leaves all three at
                            // their previous values.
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
                        // Reads attributes from two namespaces on the same element, the dialog one
                        // and the dialogbutton one. The two radii have no fallback:
                        // Float.parseFloat on an absent attribute throws NullPointerException,
                        // which the per-tag catch handles. A missing dialogBackgroundRadius
                        // therefore leaves the shadow color, text color, divider flag and every
                        // button value unapplied.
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

                            // Float.parseFloat trims surrounding whitespace and accepts decimal
                            // and exponent forms, so " 4.5 " gives 4.5 and "1e1" gives 10.0. A
                            // unit suffix such as "4dp" throws NumberFormatException.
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

                            // Absent or not true means false, so this divider flag is reset on
                            // every dialog element.
                            attributes.setDialogHoloLightDivider(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialog/", "dialogHoloLightDivider")));
                            AppLogger.d(TAG,
                                    "dialogHoloLightDivider:" + attributes.isDialogHoloLightDivider());

						/* BUTTON (dialog) */
                            String dialogButtonBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/",
                                    "dialogbuttonBackgroundColor");
                            // From here the lookups switch to the dialogbutton namespace. An
                            // attribute of the same local name under the dialog namespace is not
                            // seen by these calls.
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

                            // This is the last read in dialog, so a missing or malformed button
                            // radius loses only itself.
                            attributes.setDialogButtonRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/dialogbutton/", "dialogbuttonRadius")));
                            AppLogger.d(TAG,
                                    "dialogbuttonRadius:" + attributes.getDialogButtonRadius());
                        }
                        // Draws from four namespaces: layout, button, reviewbox and starbox. The
                        // integer values have no default. Integer.parseInt(null) throws
                        // NumberFormatException, and so do "12.5" and "12dp", so this element
                        // needs every integer attribute present as a plain decimal for its later
                        // values to apply.
                        if ("review".equals(name)) {
                            // This is the first assignment in the element and it is numeric, so a
                            // review element lacking ratingViewLeftPadding applies nothing at all.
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

                            // The color read keeps the current background when the attribute is
                            // absent or empty. A non-empty value is parsed strictly, like every
                            // color here.
                            String ratingViewBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/layout/",
                                    "ratingViewBackgroundColor");
                            attributes.setRatingViewBackgroundColor(ratingViewBackgroundColor != null
                                    && !ratingViewBackgroundColor.isEmpty() ? Color
                                    .parseColor(ratingViewBackgroundColor) : attributes.getRatingViewBackgroundColor());
                            AppLogger.d(TAG,
                                    "ratingViewBackgroundColor:" + attributes.getRatingViewBackgroundColor());

                            // The button namespace starts here, within the same review element.
                            // Its values only take effect when review's layout paddings above
                            // parsed successfully.
                            String buttonBorderColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonBorderColor");
                            attributes.setButtonBorderColor(buttonBorderColor != null && !buttonBorderColor.isEmpty() ? Color
                                    .parseColor(buttonBorderColor) : attributes.getButtonBorderColor());
                            AppLogger.d(TAG,
                                    "buttonBorderColor:" + attributes.getButtonBorderColor());

                            // Border size, bottom margin and corner radius are integers, unlike
                            // the Float radii used by dialog, so a value such as "4.0" throws
                            // here.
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

                            // The end color is read before the start color. A malformed end color
                            // therefore also leaves the start color unchanged.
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

                            // Shadow size is parsed as a Float, not an Integer, so fractional
                            // values like "1.5" are accepted here though not in the neighbouring
                            // sizes.
                            attributes.setButtonShadowSize(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/button/", "buttonShadowSize")));
                            AppLogger.d(TAG,
                                    "buttonShadowSize:" + attributes.getButtonShadowSize());

                            // Absent or not spelled true, this stores false.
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
                            // Together with reviewTextTopPadding just above, these six reviewbox
                            // integers are set without log lines. A bad value among them shows up
                            // only through the per-tag error message, with the ELEMENT log line
                            // naming review.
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

                            // The reviewbox colors follow the keep-current rule and are reached
                            // only if all six integers above parsed.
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
                            // Together with starBarVerticalPadding just above, these four starbox
                            // integers are unlogged and have no default, so one bad value skips
                            // both star-bar colors that follow.
                            attributes.setStarBarHorizontalPadding(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starBarHorizontalPadding")));
                            attributes.setStarHeight(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starHeight")));
                            attributes.setStarWidth(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/starbox/", "starWidth")));

                            // The two star-bar colors are the last reads in review. A malformed
                            // text color leaves the background color unread.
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
                            // Reads from the wic, bottombar, callerdescription, callername,
                            // contactimage, toprightimage and sourcetext namespaces. The position
                            // is upper-cased and passed to WicPosition.valueOf, so "bottom" and
                            // "Bottom" are both looked up as BOTTOM. A name matching no constant
                            // throws IllegalArgumentException, which skips every later
                            // incoming_call setting, timeout included.
                            String wicPosition = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/wic/",
                                            "position");
                            // An absent or empty position keeps the current one. Only a non-empty
                            // value reaches valueOf, so an empty attribute cannot raise the enum
                            // error.
                            attributes.setWicPosition(wicPosition != null && !wicPosition.isEmpty() ? XMLAttributes.WicPosition
                                    .valueOf(wicPosition.toUpperCase()) : attributes.getWicPosition());
                            AppLogger.d(TAG,
                                    "wicPosition:" + attributes.getWicPosition().name());

                            // The timeout has no default, so an absent timeout skips everything
                            // after it in this element.
                            attributes.setWicTimeout(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/wic/", "timeout")));
                            AppLogger.d(TAG,
                                    "wicTimeout:" + attributes.getWicTimeout());

                            // Absent or not spelled true, this stores false.
                            attributes.setWicSearchText(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/wic/", "searchText")));
                            AppLogger.d(TAG,
                                    "wicSearchText:" + attributes.isWicSearchTextEnabled());


                            // The local name height is also read below from the toprightimage
                            // namespace. Only the namespace URI tells the two apart, so each must
                            // be qualified with its own namespace in the document.
                            attributes.setBottomBarHeight(Integer
                                    .parseInt(parser
                                            .getAttributeValue(
                                                    "http://schemas.ciamedia.com/bottombar/",
                                                    "height")));
                            AppLogger.d(TAG, "incoming_bbar_height:" + attributes.getBottomBarHeight());

                            String bottomBarColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/bottombar/", "color");
                            attributes.setBottomBarColor(
                                    bottomBarColor != null && !bottomBarColor.isEmpty() ? Color.parseColor(bottomBarColor)
                                            : attributes.getBottomBarColor());
                            AppLogger.d(TAG, "incoming_bbar_color:" + attributes.getBottomBarColor());

                            // topMargin likewise exists under both callerdescription and
                            // toprightimage, and each lookup sees only its own namespace.
                            attributes.setCallerDescriptionTopMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "topMargin")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_topMargin:" + attributes.getCallerDescriptionTopMargin());

                            // isBold is read under the callerdescription, callername, sourcetext
                            // and list_headline namespaces, and each one defaults to false
                            // independently when absent.
                            attributes.setCallerDescriptionBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "isBold")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_isBold:" + attributes.isCallerDescriptionBold());

                            // The caller description text size is a required integer, so its text
                            // color is reached only when this parses.
                            attributes.setCallerDescriptionTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callerdescription/", "textSize")));
                            AppLogger.d(TAG,
                                    "incoming_bbar_textSize:" + attributes.getCallerDescriptionTextSize());

                            String callerDescriptionTextColor = parser
                                    .getAttributeValue(
                                            "http://schemas.ciamedia.com/callerdescription/",
                                            "textColor");
                            attributes.setCallerDescriptionTextColor(callerDescriptionTextColor != null && !callerDescriptionTextColor.isEmpty() ? Color
                                    .parseColor(callerDescriptionTextColor) : attributes.getCallerDescriptionTextColor());
                            AppLogger.d(TAG,
                                    "incoming_bbar_textColor:" + attributes.getCallerDescriptionTextColor());

                            // The caller-name values mirror the caller-description ones: a flag
                            // defaulting to false, a required integer size, and a keep-current
                            // color.
                            attributes.setCallerNameBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "isBold")));
                            AppLogger.d(TAG,
                                    "incoming_name_isBold:" + attributes.isCallerNameBold());

                            attributes.setCallerNameTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "textSize")));
                            AppLogger.d(TAG,
                                    "incoming_name_textSize:" + attributes.getCallerNameTextSize());

                            String callerNameTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callername/", "textColor");
                            attributes.setCallerNameTextColor(callerNameTextColor != null && !callerNameTextColor.isEmpty() ? Color
                                    .parseColor(callerNameTextColor) : attributes.getCallerNameTextColor());
                            AppLogger.d(TAG,
                                    "incoming_name_textColor:" + attributes.getCallerNameTextColor());

                            String contactImageBottomMargin = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/contactimage/",
                                    "contactImageBottomMargin");
                            // Unlike the other integers, the five contactimage values fall back to
                            // a literal when absent: 20 for both vertical margins, 64 for height
                            // and width, and 15 for the left margin. The fallback applies only to
                            // null. An empty attribute still reaches Integer.parseInt("") and
                            // throws, abandoning this element from that point.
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
                            // With neither size given, height and width both become 64, giving a
                            // 64 by 64 image.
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

                            // The four toprightimage integers have no fallback. A document that
                            // omits the block skips them and every sourcetext value after them.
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

                            // The key is matched character for character, so the document must
                            // spell it rigthMargin. Any other spelling leaves the lookup null,
                            // Integer.parseInt throws, and the remaining sourcetext values are
                            // skipped.
                            attributes.setSourceRightMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "rigthMargin")));
                            AppLogger.d(TAG,
                                    "sourceRigthMargin:" + attributes.getSourceRightMargin());
                            attributes.setSourceBottomMargin(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "bottomMargin")));
                            AppLogger.d(TAG,
                                    "sourceBottomMargin:" + attributes.getSourceBottomMargin());
                            // Absent or not spelled true, this stores false.
                            attributes.setSourceBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "isBold")));
                            AppLogger.d(TAG,
                                    "sourceIsBold:" + attributes.isSourceBold());
                            attributes.setSourceTextSize(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "size")));
                            AppLogger.d(TAG,
                                    "sourceSize:" + attributes.getSourceTextSize());

                            // This is the last read in incoming_call. It is applied only if every
                            // required integer and the position above succeeded.
                            String sourceTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/sourcetext/", "textColor");
                            attributes.setSourceTextColor(sourceTextColor != null && !sourceTextColor.isEmpty() ? Color
                                    .parseColor(sourceTextColor) : attributes.getSourceTextColor());
                            AppLogger.d(TAG,
                                    "sourceTextColor:" + attributes.getSourceTextColor());
                        } else if ("after_call".equals(name)) {
                            // Reads from the activity, box, itemview, callbutton, savebutton,
                            // list_headline and headerview namespaces. Several color fallbacks use
                            // a getter whose name does not mirror the setter. For example, an
                            // absent mAbResultBgColor passes getBackgroundColor() to
                            // setResultBackgroundColor, so the value kept depends on what that
                            // getter returns, and the log line reads that getter too.
                            String resultBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/activity/", "mAbResultBgColor");
                            attributes.setResultBackgroundColor(
                                    resultBackgroundColor != null && !resultBackgroundColor.isEmpty() ? Color.parseColor(resultBackgroundColor) : attributes.getBackgroundColor());
                            AppLogger.d(TAG, "mAbResultBgColor:" + attributes.getBackgroundColor());

                            String edgeStrokeColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mEdgeStrokeColor");
                            // The fallback here is getDividerColor rather than a stroke-color
                            // getter. Keep the pairing in mind when changing either accessor.
                            attributes.setEdgeStrokeColor(
                                    edgeStrokeColor != null && !edgeStrokeColor.isEmpty() ? Color.parseColor(edgeStrokeColor) : attributes.getDividerColor());
                            AppLogger.d(TAG, "mEdgeStrokeColor:" + attributes.getDividerColor());

                            String boxBackgroundColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mBoxBgColor");
                            attributes.setBoxBackgroundColor(
                                    boxBackgroundColor != null && !boxBackgroundColor.isEmpty() ? Color.parseColor(boxBackgroundColor) : attributes.getBoxBackgroundColor());
                            AppLogger.d(TAG, "mBoxBgColor:" + attributes.getBoxBackgroundColor());

                            // The stroke width is a required integer, so a missing width skips the
                            // corner radius and every later value in after_call.
                            attributes.setEdgeStrokeWidth(Integer.parseInt(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mEdgeStrokeWidth")));
                            AppLogger.d(TAG, "mEdgeStrokeWidth:" + attributes.getDividerHeight());

                            // The corner radius is a required Float. Float.parseFloat(null) throws
                            // NullPointerException, which the per-tag catch handles like any other
                            // error.
                            attributes.setBoxCornerRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/box/", "mBoxCornerRadius")));
                            AppLogger.d(TAG, "mBoxCornerRadius:" + attributes.getSourceTextColor());

                            // The three itemview colors each keep their own current value when
                            // absent or empty.
                            String itemNameColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mNameColor");
                            attributes.setItemNameColor(
                                    itemNameColor != null && !itemNameColor.isEmpty() ? Color.parseColor(itemNameColor)
                                            : attributes.getItemNameColor());
                            AppLogger.d(TAG, "mNameColor:" + attributes.getItemNameColor());

                            String itemAddressColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mAddressColor");
                            attributes.setItemAddressColor(
                                    itemAddressColor != null && !itemAddressColor.isEmpty() ? Color
                                            .parseColor(itemAddressColor) : attributes.getItemAddressColor());
                            AppLogger.d(TAG, "mAddressColor:" + attributes.getItemAddressColor());

                            String itemPhoneColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/itemview/", "mPhoneColor");
                            attributes.setItemPhoneColor(
                                    itemPhoneColor != null && !itemPhoneColor.isEmpty() ? Color.parseColor(itemPhoneColor)
                                            : attributes.getItemPhoneColor());
                            AppLogger.d(TAG, "mPhoneColor:" + attributes.getItemPhoneColor());

                            // The callbutton gradient uses four colors, start and end for the
                            // normal state and start and end for the pressed state. Each falls
                            // back independently.
                            String callButtonStartBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonStartBgColor");
                            attributes.setCallButtonStartBgColor(
                                    callButtonStartBgColor != null && !callButtonStartBgColor.isEmpty() ? Color.parseColor(callButtonStartBgColor)
                                            : attributes.getCallButtonStartBgColor());
                            AppLogger.d(TAG, "mCallButtonStartBgColor:" + attributes.getCallButtonStartBgColor());

                            String callButtonEndBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonEndBgColor");
                            attributes.setCallButtonEndBgColor(
                                    callButtonEndBgColor != null && !callButtonEndBgColor.isEmpty() ? Color.parseColor(callButtonEndBgColor)
                                            : attributes.getCallButtonEndBgColor());
                            AppLogger.d(TAG, "mCallButtonEndBgColor:" + attributes.getCallButtonEndBgColor());

                            String callButtonPressedStartBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonPressedStartBgColor");
                            attributes.setCallButtonPressedStartBgColor(
                                    callButtonPressedStartBgColor != null && !callButtonPressedStartBgColor.isEmpty() ? Color.parseColor(callButtonPressedStartBgColor)
                                            : attributes.getCallButtonPressedStartBgColor());
                            AppLogger.d(TAG, "mCallButtonPressedStartBgColor:" + attributes.getCallButtonPressedStartBgColor());

                            String callButtonPressedEndBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonPressedEndBgColor");
                            attributes.setCallButtonPressedEndBgColor(
                                    callButtonPressedEndBgColor != null && !callButtonPressedEndBgColor.isEmpty() ? Color.parseColor(callButtonPressedEndBgColor)
                                            : attributes.getCallButtonPressedEndBgColor());
                            AppLogger.d(TAG, "mCallButtonPressedEndBgColor:" + attributes.getCallButtonPressedEndBgColor());

                            String callButtonStrokeColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonStrokeColor");
                            attributes.setCallButtonStrokeColor(
                                    callButtonStrokeColor != null && !callButtonStrokeColor.isEmpty() ? Color.parseColor(callButtonStrokeColor)
                                            : attributes.getCallButtonStrokeColor());
                            AppLogger.d(TAG, "mCallButtonStrokeColor:" + attributes.getCallButtonStrokeColor());

                            String callButtonTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonTextColor");
                            // An absent text color falls back to getCallButtonColor, which the log
                            // line also reads.
                            attributes.setCallButtonTextColor(
                                    callButtonTextColor != null && !callButtonTextColor.isEmpty() ? Color.parseColor(callButtonTextColor)
                                            : attributes.getCallButtonColor());
                            AppLogger.d(TAG, "mCallButtonTextColor:" + attributes.getCallButtonColor());

                            String callButtonTextShadow = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonTextShadow");
                            // The text shadow is parsed as a color, so it accepts the same #RRGGBB
                            // or #AARRGGBB forms as the other colors.
                            attributes.setCallButtonTextShadow(
                                    callButtonTextShadow != null && !callButtonTextShadow.isEmpty() ? Color.parseColor(callButtonTextShadow)
                                            : attributes.getCallButtonTextShadow());
                            AppLogger.d(TAG, "mCallButtonTextShadow:" + attributes.getCallButtonTextShadow());

                            // The call-button radius has no default. A missing one skips every
                            // savebutton, list_headline and headerview value that follows.
                            attributes.setCallButtonRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/callbutton/", "mCallButtonRadius")));
                            AppLogger.d(TAG, "mCallButtonRadius:" + attributes.getCallButtonRadius());


                            // The savebutton block mirrors the callbutton block: four gradient
                            // colors, a stroke color, a text color, a text shadow and a required
                            // Float radius.
                            String saveButtonStartBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonStartBgColor");
                            attributes.setSaveButtonStartBgColor(saveButtonStartBgColor != null && !saveButtonStartBgColor.isEmpty() ? Color
                                    .parseColor(saveButtonStartBgColor) : attributes.getSaveButtonStartBgColor());
                            AppLogger.d(TAG, "mSaveButtonStartBgColor:" + attributes.getSaveButtonStartBgColor());

                            String saveButtonEndBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonEndBgColor");
                            attributes.setSaveButtonEndBgColor(saveButtonEndBgColor != null && !saveButtonEndBgColor.isEmpty() ? Color
                                    .parseColor(saveButtonEndBgColor) : attributes.getSaveButtonEndBgColor());
                            AppLogger.d(TAG, "mSaveButtonEndBgColor:" + attributes.getSaveButtonEndBgColor());

                            String saveButtonPressedStartBgColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonPressedStartBgColor");
                            attributes.setSaveButtonPressedStartBgColor(saveButtonPressedStartBgColor != null && !saveButtonPressedStartBgColor.isEmpty() ? Color
                                    .parseColor(saveButtonPressedStartBgColor) : attributes.getSaveButtonPressedStartBgColor());
                            AppLogger.d(TAG,
                                    "mSaveButtonPressedStartBgColor:" + attributes.getSaveButtonPressedStartBgColor());

                            String saveButtonPressedEndBgColor = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                            "mSaveButtonPressedEndBgColor");
                            attributes.setSaveButtonPressedEndBgColor(saveButtonPressedEndBgColor != null && !saveButtonPressedEndBgColor.isEmpty() ? Color
                                    .parseColor(saveButtonPressedEndBgColor) : attributes.getSaveButtonPressedEndBgColor());
                            AppLogger.d(TAG,
                                    "mSaveButtonPressedEndBgColor:" + attributes.getSaveButtonPressedEndBgColor());

                            String saveButtonStrokeColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonStrokeColor");
                            attributes.setSaveButtonStrokeColor(saveButtonStrokeColor != null && !saveButtonStrokeColor.isEmpty() ? Color
                                    .parseColor(saveButtonStrokeColor) : attributes.getSaveButtonStrokeColor());
                            AppLogger.d(TAG, "mSaveButtonStrokeColor:" + attributes.getSaveButtonStrokeColor());

                            String saveButtonTextColor = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonTextColor");
                            // An absent text color falls back to getSaveButtonColor, which the log
                            // line also reads.
                            attributes.setSaveButtonTextColor(saveButtonTextColor != null && !saveButtonTextColor.isEmpty() ? Color
                                    .parseColor(saveButtonTextColor) : attributes.getSaveButtonColor());
                            AppLogger.d(TAG, "mSaveButtonTextColor:" + attributes.getSaveButtonColor());

                            String saveButtonTextShadow = parser
                                    .getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                            "mSaveButtonTextShadow");
                            attributes.setSaveButtonTextShadow(saveButtonTextShadow != null && !saveButtonTextShadow.isEmpty() ? Color
                                    .parseColor(saveButtonTextShadow) : attributes.getSaveButtonTextShadow());
                            AppLogger.d(TAG, "mSaveButtonTextShadow:" + attributes.getSaveButtonTextShadow());

                            // The save-button radius is required too, so without it no
                            // list_headline or headerview value is applied.
                            attributes.setSaveButtonRadius(Float.parseFloat(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/savebutton/",
                                    "mSaveButtonRadius")));
                            AppLogger.d(TAG, "mSaveButtonRadius:" + attributes.getSaveButtonRadius());

                            String lhbgt = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/",
                                    "mListHeaderBgColorTop");
                            // An absent top color falls back to getHeadlineBackgroundColor, and
                            // the log shows that getter rather than a list-header one.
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
                            // An absent text color falls back to getTextColor, which the log line
                            // also reads.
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

                            // The stroke radius is a required Float and the text size below is a
                            // required Integer, so either one missing skips the bold flag and all
                            // headerview colors.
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

                            // Absent or not spelled true, this stores false. The log reads it back
                            // through isHeaderTextBold.
                            attributes.setListHeaderTextBold(Boolean.parseBoolean(parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/list_headline/", "isBold")));
                            AppLogger.d(TAG,
                                    "mListHeaderTextIsBold:" + attributes.isHeaderTextBold());

                            // The three headerview colors fall back to getHeaderBackgroundColor,
                            // getHeaderTextColor and getHeaderShadowColor, and each log line reads
                            // that same fallback getter.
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

                            // The key is matched exactly as mmHeaderViewShadowColor. A document
                            // spelling it differently leaves the lookup null, so the current value
                            // from getHeaderShadowColor is kept.
                            String shadow = parser.getAttributeValue(
                                    "http://schemas.ciamedia.com/headerview/",
                                    "mmHeaderViewShadowColor");
                            attributes.setHeaderViewShadowColor(shadow != null && !shadow.isEmpty() ? Color
                                    .parseColor(shadow) : attributes.getHeaderShadowColor());
                            AppLogger.d(TAG, "mmHeaderViewShadowColor:" + attributes.getHeaderShadowColor());
                        }
                    } catch (Exception e) {
                        // Catches every exception from one element's attribute handling:
                        // NumberFormatException from integers, NullPointerException from floats,
                        // and IllegalArgumentException from colors or the enum. The message alone
                        // does not name the element; the ELEMENT log line written just before
                        // does.
                        e.printStackTrace();
                        AppLogger.e(TAG, e.getMessage());
                    }
                }
                // Sits outside the per-tag try so that it runs even after a tag fails. Without it
                // the loop would read the same start tag again on every pass and never end. Any
                // XmlPullParserException or IOException it throws ends the whole walk through the
                // outer catches.
                parser.next();
            }
        } catch (XmlPullParserException e) {
            // Malformed XML stops the walk at the point of the error. Settings applied from
            // elements earlier in the document stay in the attributes object.
            AppLogger.e(TAG, e.getMessage());
        } catch (IOException e) {
            AppLogger.e(TAG, e.getMessage());
        } catch (NullPointerException e) {
            // Logs a fixed message instead of the exception text. NullPointerExceptions raised
            // while reading a start tag's attributes are caught by the per-tag block above instead
            // of here.
            AppLogger.e(TAG, "Attribute missing");
        }
        // Written after a normal end and after each of the three caught errors alike. Its presence
        // in the log does not mean the whole document was read.
        AppLogger.d(TAG, "END Parsing XML attributes");
    }

}
