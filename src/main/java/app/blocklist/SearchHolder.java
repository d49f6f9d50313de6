package app.blocklist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calldorado.data.Search;


import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client's state towards the lookup server: ids, revision, expiry, screen flags and counts are
 * kept in preferences; the searches of the current call and the request waiting to be sent are
 * kept in memory.
 */
public class SearchHolder {
    private final Context context;
    private final SharedPreferences prefs;
    private PriorityList priorityList;
    private ProfileList profileList;
    private DeviceInfo deviceInfo;
    private Search serverSearch;
    private Search contactSearch;
    private Bundle pendingSearch;

    SearchHolder(Context context) {
        this.context = context;
        // Kept apart from the screen flags, which live in the "<package>settings" file.
        prefs = context.getSharedPreferences("calldorado.searchholder", Context.MODE_PRIVATE);
    }

    /**
     * Every write uses commit, which writes to disk before returning, so a caller on the main
     * thread waits for it.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    /**
     * The id of this installation's exchanges; replies that carry another one are ignored.
     */
    public synchronized String getSessionId() {
        // Synchronized so two threads finding no id cannot each store a different UUID. Once
        // stored, the id stays fixed.
        String id = prefs.getString("sessionId", null);
        if (id == null) put("sessionId", id = UUID.randomUUID().toString());
        return id;
    }

    /**
     * "0" until the server has registered the client.
     */
    public String getClientId() {
        return prefs.getString("clientId", "0");
    }

    public void setClientId(String clientId) {
        put("clientId", clientId);
    }

    public String getAppPackage() {
        return context.getPackageName();
    }

    /**
     * Where the lookup server answers: the "server_url" preference, by default the app's
     * lookup_server string.
     */
    public String getServerUrl() {
        int id = context.getResources().getIdentifier("lookup_server", "string", context.getPackageName());
        // With no lookup_server string the default is null, so the result is null unless
        // server_url is set.
        return prefs.getString("server_url", id == 0 ? null : context.getString(id));
    }

    public void onCommSuccess() {
        put("commSuccessCount", prefs.getInt("commSuccessCount", 0) + 1);
    }

    public void onCommFailed() {
        put("commFailedCount", prefs.getInt("commFailedCount", 0) + 1);
    }

    public boolean isSdkReady() {
        return prefs.getBoolean("sdkReady", false);
    }

    public void setSdkReady() {
        prefs.edit().putBoolean("sdkReady", true).commit();
    }

    public void setAdCount(int adCount) {
        put("adCount", adCount);
    }

    public int getRevision() {
        return prefs.getInt("revision", 0);
    }

    public void setRevision(int revision) {
        put("revision", revision);
    }

    public PriorityList getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(PriorityList priorityList) {
        this.priorityList = priorityList;
    }

    public void setSessionToken(String value) {
        put("sessionToken", value);
    }

    public void setUserTag(String value) {
        put("userTag", value);
    }

    public void setLocale(String value) {
        put("locale", value);
    }

    public void setRegion(String value) {
        put("region", value);
    }

    public void setCountry(String value) {
        put("country", value);
    }

    public void setTimezone(String value) {
        put("timezone", value);
    }

    public void setFlags(String value) {
        put("flags", value);
    }

    public void setServerSettings(String value) {
        put("serverSettings", value);
    }

    /**
     * The client settings the registration reply carries, a JSON object; empty before the first
     * reply or when the reply has none.
     */
    private JSONObject getServerSettings() {
        try {
            // Text that does not parse as a JSON object gives an empty object, so every setting
            // getter falls back to its default.
            return new JSONObject(prefs.getString("serverSettings", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setABGroup(String value) {
        put("abGroup", value);
    }

    public void setAbEnabled(Boolean value) {
        // value must not be null: it is unboxed for putBoolean.
        prefs.edit().putBoolean("abEnabled", value).commit();
    }

    /**
     * Long.MAX_VALUE until the first registration reply sets it.
     */
    public Date getExpiry() {
        // Long.MAX_VALUE milliseconds is a date far past any real clock time.
        return new Date(prefs.getLong("expiry", Long.MAX_VALUE));
    }

    public void setExpiry(Date expiry) {
        // expiry must not be null.
        prefs.edit().putLong("expiry", expiry.getTime()).commit();
    }

    public void setProfileList(ProfileList profileList) {
        this.profileList = profileList;
    }

    public void setProfileIndex(int index) {
        put("profileIndex", index);
    }

    public void clearProfiles() {
        // Drops the in-memory list and resets the stored index, so the next list is walked from
        // index 0.
        profileList = null;
        setProfileIndex(0);
    }

    public void setSkuRecord(SkuRecord skuRecord) {
        put("skuRecord", String.valueOf(SkuRecord.toJson(skuRecord)));
    }

    public int getConfigVersion() {
        return prefs.getInt("configVersion", 0);
    }

    public void setConfigVersion(int configVersion) {
        put("configVersion", configVersion);
    }

    public void setScreenPriority(int priority) {
        put("screenPriority", priority);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Tells the family which client sent a priority broadcast.
     */
    public String getPackagesExtraValue() {
        // The client id doubles as this value, so it reads "0" before registration.
        return getClientId();
    }

    public void setBannerState(boolean bannerState) {
        prefs.edit().putBoolean("bannerState", bannerState).commit();
    }

    /**
     * Whether the after-call screens show banners: the banner state the app family sets.
     */
    public boolean isBannerEnabled() {
        // Defaults to true, so banners show until the family turns them off.
        return prefs.getBoolean("bannerState", true);
    }

    public boolean isAdEnabled() {
        // Ads follow the banner state alone.
        return isBannerEnabled();
    }

    /**
     * Whether the screen loads its banner itself instead of a pre-loaded one.
     */
    public boolean isPostUi() {
        // Each getter parses the stored settings afresh, so a new setServerSettings takes effect
        // on the next call.
        return getServerSettings().optBoolean("postUi", false);
    }

    /**
     * How often, and how many milliseconds apart, a screen checks for a network that is not up.
     */
    public int getLoopCount() {
        // Defaults give 3 checks 500 ms apart, about 1.5 s in all.
        return getServerSettings().optInt("loopCount", 3);
    }

    public int getLoopDelay() {
        return getServerSettings().optInt("loopDelay", 500);
    }

    /**
     * The shortest outgoing call, in milliseconds, that counts as answered.
     */
    public long getMinCallDuration() {
        // With the 5000 ms default, a 4-second outgoing call does not count as answered.
        return getServerSettings().optLong("minCallDuration", 5000);
    }

    /**
     * How often, and how many milliseconds apart, a banner pre-load walks its zone's profiles again.
     */
    public int getRetryCount() {
        // Defaults give one more walk after 200 ms.
        return getServerSettings().optInt("retryCount", 1);
    }

    public int getRetryDelay() {
        return getServerSettings().optInt("retryDelay", 200);
    }

    /**
     * The eight screen flags, in the "<package>settings" preferences; a flag not set yet is on.
     */
    public ScreenConfig getScreenConfig() {
        SharedPreferences s = context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE);
        return new ScreenConfig(s.getBoolean("wic", true), s.getBoolean("wic_in_contacts", true),
                s.getBoolean("redial", true), s.getBoolean("redial_in_contacts", true),
                s.getBoolean("missed_call", true), s.getBoolean("missed_call_in_contacts", true),
                s.getBoolean("completed_call", true), s.getBoolean("completed_call_in_contacts", true));
    }

    public void setScreenConfig(ScreenConfig c) {
        // All eight flags go in one commit, under the keys getScreenConfig reads.
        context.getSharedPreferences(context.getPackageName() + "settings", Context.MODE_PRIVATE).edit()
                .putBoolean("wic", c.getWic()).putBoolean("wic_in_contacts", c.getWicInContacts())
                .putBoolean("redial", c.getRedial()).putBoolean("redial_in_contacts", c.getRedialInContacts())
                .putBoolean("missed_call", c.getMissedCall()).putBoolean("missed_call_in_contacts", c.getMissedCallInContacts())
                .putBoolean("completed_call", c.getCompletedCall()).putBoolean("completed_call_in_contacts", c.getCompletedCallInContacts())
                .commit();
    }

    public Search getServerSearch() {
        return serverSearch;
    }

    public void setServerSearch(Search search) {
        serverSearch = search;
    }

    public Search getContactSearch() {
        return contactSearch;
    }

    public void setContactSearch(Search search) {
        contactSearch = search;
    }

    /**
     * A search for the next request: the "phone" and "isAb" it was asked with.
     */
    public synchronized void setPendingSearch(String phone, boolean isAb) {
        // Replaces any search still pending, so only the latest one is sent.
        pendingSearch = new Bundle();
        pendingSearch.putString("phone", phone);
        pendingSearch.putBoolean("isAb", isAb);
    }

    /**
     * takePendingSearch can still return null after this returns true, if another thread takes the
     * search in between.
     */
    synchronized boolean hasPendingSearch() {
        return pendingSearch != null;
    }

    /**
     * The pending search, which is then no longer pending; null when there is none.
     */
    synchronized Bundle takePendingSearch() {
        // Reading and clearing happen under one lock, so two callers never take the same search.
        Bundle search = pendingSearch;
        pendingSearch = null;
        return search;
    }
}
