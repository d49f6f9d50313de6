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
 * theme document parsed by AttributesParser overwrites what it states. The short member names are
 * the ones AttributesParser, ButtonBackgrounds and CommEndReceiver call; the views read the same
 * fields through the readable getters.
 */
public final class XMLAttributes {

    public enum if_ { TOP, MIDDLE, BOTTOM }

    private static XMLAttributes instance;

    private final Context context;
    private final SharedPreferences prefs;

    private final CharSequence headerText;
    private final boolean useCustomIcon = false;
    private final String customIconName = null;
    private final byte[] appIcon = null;
    private final int footerBackgroundColor = 0xFF4CAF50;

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
    private if_ wicPosition = if_.TOP;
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
    private int resultBackgroundColor = 0xFFF5F5F5;
    private int edgeStrokeColor = 0xFFCCCCCC;
    private int boxBackgroundColor = 0xFFFFFFFF;
    private int edgeStrokeWidth = 1;
    private float boxCornerRadius = 5f;
    private int itemNameColor = 0xFF323232;
    private int itemAddressColor = 0xFF323232;
    private int itemPhoneColor = 0xFF323232;
    private int callButtonStartBgColor = 0xFF66BB6A;
    private int callButtonEndBgColor = 0xFF388E3C;
    private int callButtonPressedStartBgColor = 0xFF388E3C;
    private int callButtonPressedEndBgColor = 0xFF1B5E20;
    private int callButtonStrokeColor = 0xFF1B5E20;
    private int callButtonTextColor = 0xFFFFFFFF;
    private int callButtonTextShadow = 0x66000000;
    private float callButtonRadius = 5f;
    private int saveButtonStartBgColor = 0xFF42A5F5;
    private int saveButtonEndBgColor = 0xFF1976D2;
    private int saveButtonPressedStartBgColor = 0xFF1976D2;
    private int saveButtonPressedEndBgColor = 0xFF0D47A1;
    private int saveButtonStrokeColor = 0xFF0D47A1;
    private int saveButtonTextColor = 0xFFFFFFFF;
    private int saveButtonTextShadow = 0x66000000;
    private float saveButtonRadius = 5f;
    private int listHeaderBgColorTop = 0xFFE0E0E0;
    private int listHeaderBgColorBottom = 0xFFD6D6D6;
    private int listHeaderTextColor = 0xFF323232;
    private int listHeaderStrokeColor = 0xFFCCCCCC;
    private float listHeaderStrokeRadius = 5f;
    private int listHeaderTextSize = 14;
    private boolean listHeaderTextBold = false;
    private int headerViewBg = 0xFF1565C0;
    private int headerViewTextColor = 0xFFFFFFFF;
    private int headerViewShadowColor = 0x66000000;

    private XMLAttributes(Context context) {
        this.context = context;
        headerText = context.getApplicationInfo().loadLabel(context.getPackageManager());
        prefs = context.getSharedPreferences("calldorado.theme", Context.MODE_PRIVATE);
        parse(prefs.getString("data", null));
    }

    /**
     * Keeps the server's theme document, so that it is used again after a restart.
     */
    public void ˋ(XmlReply reply) {
        prefs.edit().putString("xlid", reply.getXlid()).putString("data", reply.getData()).commit();
    }

    /**
     * Takes the values of the server's theme document.
     */
    public void ˊ(XmlReply reply) {
        parse(reply.getData());
    }

    private void parse(String xml) {
        if (xml == null) return;
        try {
            new AttributesParser(this).parseDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized XMLAttributes getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new XMLAttributes(app);
        return instance;
    }

    public static XMLAttributes ˊ(Context context) {
        return getInstance(context);
    }

    public CharSequence getHeaderText() {
        return headerText;
    }

    public boolean useCustomIcon() {
        return useCustomIcon;
    }

    public String getCustomIconName() {
        return customIconName;
    }

    public byte[] getAppIcon() {
        return appIcon;
    }

    public int getFooterBackgroundColor() {
        return footerBackgroundColor;
    }

    public int getSettingsBackgroundColor() {
        return settingsBackgroundColor;
    }

    public int getSettingsTitleColor() {
        return settingsTitleColor;
    }

    public int getSettingsSummaryColor() {
        return settingsSummaryColor;
    }

    public boolean isWicSearchTextEnabled() {
        return wicSearchText;
    }

    public int getCallButtonColor() {
        return callButtonTextColor;
    }

    public int getSaveButtonColor() {
        return saveButtonTextColor;
    }

    public int getHeaderTextSize() {
        return listHeaderTextSize;
    }

    public boolean isHeaderTextBold() {
        return listHeaderTextBold;
    }

    public int getHeaderBackgroundColor() {
        return headerViewBg;
    }

    public int getHeaderTextColor() {
        return headerViewTextColor;
    }

    public int getHeaderShadowColor() {
        return headerViewShadowColor;
    }

    public boolean isHeaderIconShown() {
        return useIcon;
    }

    public boolean isLightTheme() {
        return topBarHoloLightIcons;
    }

    public boolean isCloseIconShown() {
        return topBarCloseIcon;
    }

    public int getHeadlineBackgroundColor() {
        return listHeaderBgColorTop;
    }

    public int getHeadlineTextSize() {
        return listHeaderTextSize;
    }

    public int getTextColor() {
        return listHeaderTextColor;
    }

    public boolean isHeadlineBold() {
        return listHeaderTextBold;
    }

    public int getBackgroundColor() {
        return resultBackgroundColor;
    }

    public int getDividerHeight() {
        return edgeStrokeWidth;
    }

    public int getDividerColor() {
        return edgeStrokeColor;
    }

    public float getRatio() {
        return boxCornerRadius;
    }

    public void ʾ(boolean value) {
        wicEnabled = value;
    }

    public boolean ײ() {
        return wicEnabled;
    }

    public void ʿ(boolean value) {
        wicInContacts = value;
    }

    public boolean ᑉ() {
        return wicInContacts;
    }

    public void ˈ(boolean value) {
        redialEnabled = value;
    }

    public boolean ᑋ() {
        return redialEnabled;
    }

    public void ˉ(boolean value) {
        redialInContacts = value;
    }

    public boolean ᑦ() {
        return redialInContacts;
    }

    public void ˌ(boolean value) {
        missedCallEnabled = value;
    }

    public boolean ᒾ() {
        return missedCallEnabled;
    }

    public void ˍ(boolean value) {
        missedCallInContacts = value;
    }

    public boolean ᓪ() {
        return missedCallInContacts;
    }

    public void ˑ(boolean value) {
        completedCallEnabled = value;
    }

    public boolean ᓫ() {
        return completedCallEnabled;
    }

    public void ـ(boolean value) {
        completedCallInContacts = value;
    }

    public boolean ᔾ() {
        return completedCallInContacts;
    }

    public void ᐧ(boolean value) {
        useIcon = value;
    }

    public boolean ᕝ() {
        return useIcon;
    }

    public void ˊ(boolean value) {
        topBarHoloLightIcons = value;
    }

    public boolean ᔉ() {
        return topBarHoloLightIcons;
    }

    public void ˋ(boolean value) {
        topBarCloseIcon = value;
    }

    public boolean ᔊ() {
        return topBarCloseIcon;
    }

    public void ˊ(int value) {
        topBarTextColor = value;
    }

    public int ᔋ() {
        return topBarTextColor;
    }

    public void ˋ(int value) {
        topBarBackgroundColor = value;
    }

    public int ᕁ() {
        return topBarBackgroundColor;
    }

    public void ˎ(int value) {
        settingsBackgroundColor = value;
    }

    public int ᕑ() {
        return settingsBackgroundColor;
    }

    public void ˏ(int value) {
        settingsHeadlineBackgroundColor = value;
    }

    public int ᕽ() {
        return settingsHeadlineBackgroundColor;
    }

    public void ᐝ(int value) {
        settingsHeadlineTitleColor = value;
    }

    public int ᘁ() {
        return settingsHeadlineTitleColor;
    }

    public void ʻ(int value) {
        settingsTitleColor = value;
    }

    public int ᵄ() {
        return settingsTitleColor;
    }

    public void ʼ(int value) {
        settingsSummaryColor = value;
    }

    public int ᵞ() {
        return settingsSummaryColor;
    }

    public void ˎ(boolean value) {
        settingsHoloLightIcons = value;
    }

    public boolean ᵧ() {
        return settingsHoloLightIcons;
    }

    public void ʽ(int value) {
        settingsCurrentScreenBackgroundColor = value;
    }

    public int וּ() {
        return settingsCurrentScreenBackgroundColor;
    }

    public void ͺ(int value) {
        settingsCurrentScreenBoxColor = value;
    }

    public int וֹ() {
        return settingsCurrentScreenBoxColor;
    }

    public void ι(int value) {
        settingsCurrentScreenBoxTextColor = value;
    }

    public int ﹲ() {
        return settingsCurrentScreenBoxTextColor;
    }

    public void ʾ(int value) {
        dialogBackgroundColor = value;
    }

    public int ﹷ() {
        return dialogBackgroundColor;
    }

    public void ˈ(int value) {
        dialogDividerColor = value;
    }

    public int ﹻ() {
        return dialogDividerColor;
    }

    public void ˊ(float value) {
        dialogBackgroundRadius = value;
    }

    public float ﹼ() {
        return dialogBackgroundRadius;
    }

    public void ˉ(int value) {
        dialogBackgroundShadowColor = value;
    }

    public int ﺑ() {
        return dialogBackgroundShadowColor;
    }

    public void ʿ(int value) {
        dialogTextColor = value;
    }

    public int ﻧ() {
        return dialogTextColor;
    }

    public void ˏ(boolean value) {
        dialogHoloLightDivider = value;
    }

    public boolean ʺ() {
        return dialogHoloLightDivider;
    }

    public void ˌ(int value) {
        dialogButtonBackgroundColor = value;
    }

    public int Ι() {
        return dialogButtonBackgroundColor;
    }

    public void ˍ(int value) {
        dialogButtonShadowColorUp = value;
    }

    public int І() {
        return dialogButtonShadowColorUp;
    }

    public void ˑ(int value) {
        dialogButtonShadowColorDown = value;
    }

    public int і() {
        return dialogButtonShadowColorDown;
    }

    public void ـ(int value) {
        dialogButtonTextColor = value;
    }

    public int ї() {
        return dialogButtonTextColor;
    }

    public void ˋ(float value) {
        dialogButtonRadius = value;
    }

    public float Ӏ() {
        return dialogButtonRadius;
    }

    public void ᐧ(int value) {
        ratingViewLeftPadding = value;
    }

    public int ᐝ() {
        return ratingViewLeftPadding;
    }

    public void ᐨ(int value) {
        ratingViewRightPadding = value;
    }

    public int ˮ() {
        return ratingViewRightPadding;
    }

    public void ﹳ(int value) {
        ratingViewTopPadding = value;
    }

    public int ۥ() {
        return ratingViewTopPadding;
    }

    public void ﾞ(int value) {
        ratingViewBottomPadding = value;
    }

    public int ᐠ() {
        return ratingViewBottomPadding;
    }

    public void ʹ(int value) {
        ratingViewBackgroundColor = value;
    }

    public int ᐣ() {
        return ratingViewBackgroundColor;
    }

    public void ﹶ(int value) {
        buttonBorderColor = value;
    }

    public int ᐡ() {
        return buttonBorderColor;
    }

    public void ⁱ(int value) {
        buttonBorderSize = value;
    }

    public int ᐟ() {
        return buttonBorderSize;
    }

    public void ՙ(int value) {
        buttonBottomMargin = value;
    }

    public int ᐩ() {
        return buttonBottomMargin;
    }

    public void ᵎ(int value) {
        buttonCornersRadius = value;
    }

    public int ᵣ() {
        return buttonCornersRadius;
    }

    public void ᵢ(int value) {
        buttonGradientEndColor = value;
    }

    public int יּ() {
        return buttonGradientEndColor;
    }

    public void ᵔ(int value) {
        buttonGradientStartColor = value;
    }

    public int יִ() {
        return buttonGradientStartColor;
    }

    public void ᴵ(int value) {
        buttonHeight = value;
    }

    public int ᵕ() {
        return buttonHeight;
    }

    public void ﹺ(int value) {
        buttonShadowColor = value;
    }

    public int ᒽ() {
        return buttonShadowColor;
    }

    public void ˎ(float value) {
        buttonShadowSize = value;
    }

    public float ᔇ() {
        return buttonShadowSize;
    }

    public void ᐝ(boolean value) {
        buttonTextBold = value;
    }

    public boolean ᐪ() {
        return buttonTextBold;
    }

    public void ٴ(int value) {
        buttonTextColor = value;
    }

    public int ᕀ() {
        return buttonTextColor;
    }

    public void י(int value) {
        buttonTextSize = value;
    }

    public int ᑊ() {
        return buttonTextSize;
    }

    public void ｰ(int value) {
        reviewTextTopPadding = value;
    }

    public void ʳ(int value) {
        reviewTextLeftPadding = value;
    }

    public void ʴ(int value) {
        reviewBottomMargin = value;
    }

    public void ˆ(int value) {
        reviewBoxHeight = value;
    }

    public void ˇ(int value) {
        reviewTextSize = value;
    }

    public void ۥ(int value) {
        reviewBoxBorderSize = value;
    }

    public void ˡ(int value) {
        reviewBoxTextColor = value;
    }

    public int ᵋ() {
        return reviewBoxTextColor;
    }

    public void ˮ(int value) {
        reviewBoxBackgroundColor = value;
    }

    public int ᵗ() {
        return reviewBoxBackgroundColor;
    }

    public void ᐠ(int value) {
        reviewBoxBorderColor = value;
    }

    public int ı() {
        return reviewBoxBorderColor;
    }

    public void ᐣ(int value) {
        starBarVerticalPadding = value;
    }

    public void ᐩ(int value) {
        starBarHorizontalPadding = value;
    }

    public void ᑊ(int value) {
        starHeight = value;
    }

    public void ᕀ(int value) {
        starWidth = value;
    }

    public void ᵕ(int value) {
        starBarTextColor = value;
    }

    public int ו() {
        return starBarTextColor;
    }

    public void ᵣ(int value) {
        starBarBackgroundColor = value;
    }

    public int ۦ() {
        return starBarBackgroundColor;
    }

    public void ˊ(if_ value) {
        wicPosition = value;
    }

    public if_ ৲() {
        return wicPosition;
    }

    public void יִ(int value) {
        wicTimeout = value;
    }

    public int ᐢ() {
        return wicTimeout;
    }

    public void ʻ(boolean value) {
        wicSearchText = value;
    }

    public boolean ᒻ() {
        return wicSearchText;
    }

    public void יּ(int value) {
        bottomBarHeight = value;
    }

    public int เ() {
        return bottomBarHeight;
    }

    public void ᐟ(int value) {
        bottomBarColor = value;
    }

    public int Ꭵ() {
        return bottomBarColor;
    }

    public void ᐡ(int value) {
        callerDescriptionTopMargin = value;
    }

    public int ᐤ() {
        return callerDescriptionTopMargin;
    }

    public void ʼ(boolean value) {
        callerDescriptionBold = value;
    }

    public boolean ᒡ() {
        return callerDescriptionBold;
    }

    public void ᐪ(int value) {
        callerDescriptionTextSize = value;
    }

    public int ᒢ() {
        return callerDescriptionTextSize;
    }

    public void ᒽ(int value) {
        callerDescriptionTextColor = value;
    }

    public int ᖮ() {
        return callerDescriptionTextColor;
    }

    public void ʽ(boolean value) {
        callerNameBold = value;
    }

    public boolean ᵓ() {
        return callerNameBold;
    }

    public void ᔈ(int value) {
        callerNameTextSize = value;
    }

    public int ᵙ() {
        return callerNameTextSize;
    }

    public void ᔇ(int value) {
        callerNameTextColor = value;
    }

    public int ᵌ() {
        return callerNameTextColor;
    }

    public void ᵀ(int value) {
        contactImageBottomMargin = value;
    }

    public int ﹴ() {
        return contactImageBottomMargin;
    }

    public void ᴸ(int value) {
        contactImageTopMargin = value;
    }

    public int ﯨ() {
        return contactImageTopMargin;
    }

    public void ᴶ(int value) {
        contactImageHeight = value;
    }

    public int ᵥ() {
        return contactImageHeight;
    }

    public void ᗮ(int value) {
        contactImageWidth = value;
    }

    public int ᵛ() {
        return contactImageWidth;
    }

    public void ᵋ(int value) {
        contactImageLeftMargin = value;
    }

    public int ﹸ() {
        return contactImageLeftMargin;
    }

    public void ᵗ(int value) {
        logoTopMargin = value;
    }

    public int ﹾ() {
        return logoTopMargin;
    }

    public void ﾟ(int value) {
        logoRightMargin = value;
    }

    public int ɩ() {
        return logoRightMargin;
    }

    public void ı(int value) {
        logoHeight = value;
    }

    public int ʵ() {
        return logoHeight;
    }

    public void ǃ(int value) {
        logoWidth = value;
    }

    public int ʸ() {
        return logoWidth;
    }

    public void ʲ(int value) {
        sourceRightMargin = value;
    }

    public int ˀ() {
        return sourceRightMargin;
    }

    public void ː(int value) {
        sourceBottomMargin = value;
    }

    public int ˁ() {
        return sourceBottomMargin;
    }

    public void ͺ(boolean value) {
        sourceBold = value;
    }

    public boolean ˤ() {
        return sourceBold;
    }

    public void ˣ(int value) {
        sourceTextSize = value;
    }

    public int ˢ() {
        return sourceTextSize;
    }

    public void ו(int value) {
        sourceTextColor = value;
    }

    public int ι() {
        return sourceTextColor;
    }

    public void ۦ(int value) {
        resultBackgroundColor = value;
    }

    public int ʻ() {
        return resultBackgroundColor;
    }

    public void เ(int value) {
        edgeStrokeColor = value;
    }

    public int ʼ() {
        return edgeStrokeColor;
    }

    public void Ꭵ(int value) {
        boxBackgroundColor = value;
    }

    public int ʽ() {
        return boxBackgroundColor;
    }

    public void ᐤ(int value) {
        edgeStrokeWidth = value;
    }

    public int ͺ() {
        return edgeStrokeWidth;
    }

    public void ˏ(float value) {
        boxCornerRadius = value;
    }

    public void ᒡ(int value) {
        itemNameColor = value;
    }

    public int ʾ() {
        return itemNameColor;
    }

    public void ᒢ(int value) {
        itemAddressColor = value;
    }

    public int ʿ() {
        return itemAddressColor;
    }

    public void ᖮ(int value) {
        itemPhoneColor = value;
    }

    public int ˈ() {
        return itemPhoneColor;
    }

    public void ᵌ(int value) {
        callButtonStartBgColor = value;
    }

    public int ˉ() {
        return callButtonStartBgColor;
    }

    public void ᵓ(int value) {
        callButtonEndBgColor = value;
    }

    public int ˌ() {
        return callButtonEndBgColor;
    }

    public void ᵙ(int value) {
        callButtonPressedStartBgColor = value;
    }

    public int ˍ() {
        return callButtonPressedStartBgColor;
    }

    public void ᵛ(int value) {
        callButtonPressedEndBgColor = value;
    }

    public int ˑ() {
        return callButtonPressedEndBgColor;
    }

    public void ᵥ(int value) {
        callButtonStrokeColor = value;
    }

    public int ـ() {
        return callButtonStrokeColor;
    }

    public void ﯨ(int value) {
        callButtonTextColor = value;
    }

    public int ᐧ() {
        return callButtonTextColor;
    }

    public void ﹴ(int value) {
        callButtonTextShadow = value;
    }

    public int ᐨ() {
        return callButtonTextShadow;
    }

    public void ᐝ(float value) {
        callButtonRadius = value;
    }

    public float ﹳ() {
        return callButtonRadius;
    }

    public void ﹸ(int value) {
        saveButtonStartBgColor = value;
    }

    public int ﾞ() {
        return saveButtonStartBgColor;
    }

    public void ﹾ(int value) {
        saveButtonEndBgColor = value;
    }

    public int ʹ() {
        return saveButtonEndBgColor;
    }

    public void ɩ(int value) {
        saveButtonPressedStartBgColor = value;
    }

    public int ՙ() {
        return saveButtonPressedStartBgColor;
    }

    public void ʵ(int value) {
        saveButtonPressedEndBgColor = value;
    }

    public int י() {
        return saveButtonPressedEndBgColor;
    }

    public void ʸ(int value) {
        saveButtonStrokeColor = value;
    }

    public int ٴ() {
        return saveButtonStrokeColor;
    }

    public void ˀ(int value) {
        saveButtonTextColor = value;
    }

    public int ᴵ() {
        return saveButtonTextColor;
    }

    public void ˁ(int value) {
        saveButtonTextShadow = value;
    }

    public int ᵎ() {
        return saveButtonTextShadow;
    }

    public void ʻ(float value) {
        saveButtonRadius = value;
    }

    public float ᵔ() {
        return saveButtonRadius;
    }

    public void ˢ(int value) {
        listHeaderBgColorTop = value;
    }

    public int ᵢ() {
        return listHeaderBgColorTop;
    }

    public void ˤ(int value) {
        listHeaderBgColorBottom = value;
    }

    public int ⁱ() {
        return listHeaderBgColorBottom;
    }

    public void setListHeaderTextColor(int value) {
        listHeaderTextColor = value;
    }

    public int ﹶ() {
        return listHeaderTextColor;
    }

    public void ৲(int value) {
        listHeaderStrokeColor = value;
    }

    public int ﹺ() {
        return listHeaderStrokeColor;
    }

    public void ʼ(float value) {
        listHeaderStrokeRadius = value;
    }

    public float ｰ() {
        return listHeaderStrokeRadius;
    }

    public void ᐢ(int value) {
        listHeaderTextSize = value;
    }

    public int ʳ() {
        return listHeaderTextSize;
    }

    public void ι(boolean value) {
        listHeaderTextBold = value;
    }

    public boolean ʴ() {
        return listHeaderTextBold;
    }

    public void ᒻ(int value) {
        headerViewBg = value;
    }

    public int ˆ() {
        return headerViewBg;
    }

    public void ᔅ(int value) {
        headerViewTextColor = value;
    }

    public int ˇ() {
        return headerViewTextColor;
    }

    public void ᔉ(int value) {
        headerViewShadowColor = value;
    }

    public int ˡ() {
        return headerViewShadowColor;
    }
}
