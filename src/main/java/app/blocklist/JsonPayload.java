/*
 * Combines an optional priority profile and device info into one JSON object. A part left unset is
 * left out, so an empty payload gives {}.
 */
package app.blocklist;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What this app tells the family when priorities change: the priority table and the device's
 * app list.
 */
public class JsonPayload {
    private ProfileSettings profile;
    private DeviceInfo deviceInfo;

    public void setProfile(ProfileSettings profile) {
        this.profile = profile;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public static JSONObject toJson(JsonPayload payload) {
        try {
            JSONObject json = new JSONObject();
            if (payload.profile != null) json.put("profile", ProfileSettings.toJson(payload.profile));
            if (payload.deviceInfo != null) json.put("deviceInfo", DeviceInfo.toJson(payload.deviceInfo));
            return json;
        } catch (JSONException e) {
            // A JSONException while writing is rethrown unchecked, so callers need not catch it.
            throw new IllegalStateException(e);
        }
    }
}
