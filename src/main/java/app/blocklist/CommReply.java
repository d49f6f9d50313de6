/*
 * Holds one decoded object from the server's reply list. fromJson is its only writer, and the
 * class is Serializable so it can travel in the COMM_END broadcast extra.
 */
package app.blocklist;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The server's answer to registration and every later exchange: a return code (0 is OK, 11, 13,
 * 14, 15 and 99 are errors), the client's id and settings, and the days left before it expires.
 */
public class CommReply implements Serializable {
    private int returnCode;
    private String errorMessage;
    private String clientId;
    private int adCount;
    private int revision;
    private String sessionToken;
    private String userTag;
    private String locale;
    private String region;
    private String country;
    private String timezone;
    private String flags;
    private String serverSettings;
    private String abGroup;
    /**
     * A Boolean rather than a boolean, so a reply without the key stays null and can be told apart
     * from an explicit false.
     */
    private Boolean abEnabled;
    private int daysRemaining;

    public static CommReply fromJson(JSONObject json) {
        CommReply reply = new CommReply();
        // optInt gives 0 when the key is missing or is not a number, so an absent code reads the
        // same as code 0.
        reply.returnCode = json.optInt("returnCode");
        // Absent string keys come back as null through the fallback, not as an empty string.
        reply.errorMessage = json.optString("errorMessage", null);
        reply.clientId = json.optString("clientId", null);
        // Like the return code, adCount and revision fall back to 0 when absent.
        reply.adCount = json.optInt("adCount");
        reply.revision = json.optInt("revision");
        reply.sessionToken = json.optString("sessionToken", null);
        reply.userTag = json.optString("userTag", null);
        reply.locale = json.optString("locale", null);
        reply.region = json.optString("region", null);
        reply.country = json.optString("country", null);
        reply.timezone = json.optString("timezone", null);
        reply.flags = json.optString("flags", null);
        reply.serverSettings = json.optString("serverSettings", null);
        reply.abGroup = json.optString("abGroup", null);
        reply.abEnabled = json.has("abEnabled") ? json.optBoolean("abEnabled") : null;
        // A reply without daysRemaining reads as 0 days left.
        reply.daysRemaining = json.optInt("daysRemaining");
        return reply;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getClientId() {
        return clientId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getRevision() {
        return revision;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getLocale() {
        return locale;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getFlags() {
        return flags;
    }

    public String getServerSettings() {
        return serverSettings;
    }

    public String getAbGroup() {
        return abGroup;
    }

    public Boolean getAbEnabled() {
        return abEnabled;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }
}
