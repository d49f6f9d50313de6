/*
 * Holds one banner ad profile: a name, an ad SDK provider and a raw config string, plus the ad
 * unit, application id, ad size, strictness, validity flag and extra pairs parsed out of such a
 * config. fromJson and toJson map the three raw strings to and from JSON under the keys name,
 * sdk-provider and config. configure takes a profile, resets the parsed fields on this object and
 * fills them from that profile's config, according to its provider. Callers read the result
 * through getAdUnitId, getAdSize and isValid.
 */
package com.calldorado.data;

import app.blocklist.AppLogger;
import app.blocklist.PhoneNumberUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerProfile implements Serializable {
    String name = null;
    String sdkProvider = null;
    String config = null;

    String applicationId = "";
    String adUnitId = "";
    boolean valid = false;
    String adSize = "";
    Boolean strict = false;

    /**
     * Filled only by configurePubnative with every key other than adsize; configure never clears
     * it, so entries pile up over repeated calls.
     */
    Map<String, String> extras = new HashMap<>();

    public String getName() {
        return name;
    }

    public String getSdkProvider() {
        return sdkProvider;
    }

    public String getConfig() {
        return config;
    }

    /**
     * Each key is read in its own try block, so a missing key leaves only that field null while
     * the others are still read, and no exception reaches the caller.
     */
    public static BannerProfile fromJson(JSONObject json) {
        BannerProfile bannerProfile = new BannerProfile();
        try {
            bannerProfile.name = json.getString("name");
        } catch (JSONException e) {
        }
        try {
            bannerProfile.sdkProvider = json.getString("sdk-provider");
        } catch (JSONException e) {
        }
        try {
            bannerProfile.config = json.getString("config");
        } catch (JSONException e) {
        }
        return bannerProfile;
    }

    public static JSONObject toJson(BannerProfile bannerProfile) {
        // A null profile maps to a null result rather than an empty object.
        if (bannerProfile == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a profile whose name is null
            // yields JSON without a name entry.
            json.put("name", bannerProfile.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("sdk-provider", bannerProfile.getSdkProvider());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("config", bannerProfile.getConfig());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdSize() {
        return adSize;
    }

    public boolean isValid() {
        return valid;
    }

    public void configure(BannerProfile bannerProfile) {
        // Reset first so that values from an earlier configure call never survive; an unknown
        // provider leaves the profile invalid, with an empty ad unit and size.
        this.valid = false;
        this.strict = false;
        this.adSize = "";
        this.adUnitId = "";
        this.applicationId = "";

        // Provider and config are read from the argument, not from this object, and both must be
        // non-null. Each ';'-separated entry must read key=value with a non-empty value, because
        // split drops trailing empty strings: 'adsize=' yields one element, and then
        // keyAndValue[1] is out of range.
        if (bannerProfile.getSdkProvider().equalsIgnoreCase("smaato")) {
            String[] configInfos = bannerProfile.getConfig().split(";");
            String key;
            String value;
            String strictString = null;
            for (String configInfo : configInfos) {
                String[] keyAndValue = configInfo.split("=");
                key = keyAndValue[0];
                // For 'a=b=c' only b is kept; keys not matched below are ignored.
                value = keyAndValue[1];

                if (key.equalsIgnoreCase("adspaceid")) {
                    this.adUnitId = value;
                } else if (key.equalsIgnoreCase("applicationid")) {
                    this.applicationId = value;
                } else if (key.equalsIgnoreCase("strict")) {
                    strictString = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    this.adSize = value;
                }
            }

            // Smaato needs both ids present and accepted by PhoneNumberUtils.isValidId; any
            // failure leaves the profile invalid.
            if (adUnitId.isEmpty() || applicationId.isEmpty() || !PhoneNumberUtils.isValidId(applicationId) || !PhoneNumberUtils.isValidId(adUnitId)) {
                this.valid = false;
            } else {
                this.valid = true;
            }
            // Strict mode is the default; only an explicit strict=false, in any case, turns it
            // off. For example, 'adspaceid=1;applicationid=2;strict=FALSE' gives strict false, and
            // the missing adsize becomes BANNER.
            if (strictString == null || !strictString.equalsIgnoreCase("false")) {
                this.strict = true;
            } else {
                this.strict = false;
            }
            if (this.adSize.isEmpty()) {
                this.adSize = "BANNER";
            }
        } else if (bannerProfile.getSdkProvider().equalsIgnoreCase("dfp")) {
            String[] configInfos = bannerProfile.getConfig().split(";");
            String key;
            String value;
            for (String configInfo : configInfos) {
                String[] keyAndValue = configInfo.split("=");
                key = keyAndValue[0];
                value = keyAndValue[1];

                if (key.equalsIgnoreCase("adunitid")) {
                    this.adUnitId = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    this.adSize = value;
                }
            }

            // DFP is valid as soon as a non-empty adunitid entry exists.
            if (adUnitId.isEmpty()) {
                this.valid = false;
            } else {
                this.valid = true;
            }
            if (this.adSize.isEmpty()) {
                this.adSize = "BANNER";
            }
        } else if (bannerProfile.getSdkProvider().equalsIgnoreCase("mopub")) {
            String key;
            String value;

            String configinfo = bannerProfile.getConfig();
            AppLogger.log("Config Mopub", "Config: " + configinfo);
            // The MoPub config is read as a single key=value pair with no ';' splitting, so only
            // its first key and the text up to any second '=' are used.
            String[] configInfos = configinfo.split("=");
            AppLogger.log("Config info Mopub", "info: " + configInfos.toString());
            String[] keyAndValue = configInfos;
            key = keyAndValue[0];
            value = keyAndValue[1];
            AppLogger.log("Mopub", "Key and value = " + key + ", " + value);
            if (key.equalsIgnoreCase("adunitid")) {
                this.adUnitId = value;
            } else if (key.equalsIgnoreCase("adsize")) {
                this.adSize = value;
            }

            if (adUnitId.isEmpty()) {
                this.valid = false;
            } else {
                this.valid = true;
            }
            if (this.adSize.isEmpty()) {
                this.adSize = "BANNER";
            }
        } else if (bannerProfile.getSdkProvider().equalsIgnoreCase("flurry")) {
            // Flurry profiles carry the same adunitid and adsize keys, with the same rules.
            configureFacebook(bannerProfile);

        } else if (bannerProfile.getSdkProvider().equalsIgnoreCase("facebook")) {
            configureFacebook(bannerProfile);

        } else if (bannerProfile.getSdkProvider().equalsIgnoreCase("pubnative")) {
            configurePubnative(bannerProfile);

        }
        // Logs this object's own name and provider, which configure does not change, next to the
        // parsed id and size.
        AppLogger.log("BANNERZONE", "NAME = " + name + " : PROVIDER = " + sdkProvider + " : ID = " + adUnitId + " : Size = " + adSize);
    }

    /**
     * Public and resets nothing itself; when called outside configure, earlier values stay. It
     * also leaves adSize empty when no adsize entry is given, unlike the other providers.
     */
    public void configurePubnative(BannerProfile bannerProfile) {
        String[] configInfos = bannerProfile.getConfig().split(";");
        String key;
        String value;
        for (String configInfo : configInfos) {
            String[] keyAndValue = configInfo.split("=");
            key = keyAndValue[0];
            value = keyAndValue[1];
            AppLogger.log("Pubnative", "Key and value = " + key + ", " + value);
            if (key.equalsIgnoreCase("adsize")) {
                this.adSize = value;
            } else {
                extras.put(key, value);
                // Validity depends only on a non-empty app_token; every non-adsize key, app_token
                // included, is also stored in extras.
                if (key.equalsIgnoreCase("app_token") && !value.isEmpty()) {
                    this.valid = true;
                }
            }
        }
    }

    /**
     * Used by the Facebook and Flurry branches: same key=value parsing as DFP, valid when adunitid
     * is non-empty, size defaulting to BANNER.
     */
    private void configureFacebook(BannerProfile bannerProfile) {
        String key;
        String value;

        String configinfo = bannerProfile.getConfig();
        AppLogger.log("Config Facebook", "Config: " + configinfo);
        String[] configInfos = configinfo.split(";");
        AppLogger.log("Config info Facebook", "info: " + configInfos.toString());
        for (String configInfo : configInfos) {
            String[] keyAndValue = configInfo.split("=");
            key = keyAndValue[0];
            value = keyAndValue[1];

            if (key.equalsIgnoreCase("adunitid")) {
                this.adUnitId = value;
            } else if (key.equalsIgnoreCase("adsize")) {
                this.adSize = value;
            }
        }

        if (adUnitId.isEmpty()) {
            this.valid = false;
        } else {
            this.valid = true;
        }
        if (this.adSize == null || this.adSize.isEmpty()) {
            this.adSize = "BANNER";
        }
    }
}
