/*
 * Parses the device id and its list of family apps from a reply. It writes them back to JSON in
 * the same outer shape, for JsonPayload.
 */
package app.blocklist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's view of this device: its id and the family apps installed on it.
 */
public class DeviceInfo implements Serializable {
    private String deviceId;
    private final List<PacemakerInfo> pacemakerInfos = new ArrayList<PacemakerInfo>();

    public static DeviceInfo fromJson(JSONObject json) throws JSONException {
        DeviceInfo info = new DeviceInfo();
        info.deviceId = json.optString("deviceId", null);
        JSONArray apps = json.optJSONArray("apps");
        // optJSONArray is null when "apps" is absent, so the loop is skipped and the list stays
        // empty.
        for (int i = 0; apps != null && i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            PacemakerInfo pacemaker = new PacemakerInfo();
            // "name" is required: a missing one throws and aborts the whole parse. The other
            // fields fall back to null, false or 0.
            pacemaker.setName(app.getString("name"));
            pacemaker.setClientId(app.optString("clid", null));
            pacemaker.setAppId(app.optString("apid", null));
            pacemaker.setPacemaker(app.optBoolean("pacemaker"));
            pacemaker.setTimestamp(app.optLong("timestamp"));
            info.pacemakerInfos.add(pacemaker);
        }
        return info;
    }

    static JSONObject toJson(DeviceInfo info) throws JSONException {
        JSONArray apps = new JSONArray();
        for (PacemakerInfo pacemaker : info.pacemakerInfos) apps.put(PacemakerInfo.toJson(pacemaker));
        return new JSONObject().put("deviceId", info.deviceId).put("apps", apps);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<PacemakerInfo> getPacemakerInfos() {
        // Returns the live list, so changes made by a caller alter this object.
        return pacemakerInfos;
    }
}
