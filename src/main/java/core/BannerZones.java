/*
 * Converts the zone table between objects and JSON. "bpid" holds the profile-set id, and "zones"
 * holds an array of objects, each with a "zoneId" and a "bannerIds" string array built and read
 * with Json's helpers. fromJson rebuilds each BannerZone in array order, so toJson followed by
 * fromJson gives back the same ids and lists.
 */
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's zone table: for each zone the banner profiles to walk, and the id of the profile
 * set it belongs to ("0" for none).
 */
public class BannerZones implements Serializable {
    /**
     * Both a new object and JSON without "bpid" keep "0".
     */
    private String bannerProfileId = "0";
    private final List<BannerZone> zones = new ArrayList<BannerZone>();

    public String getBannerProfileId() {
        return bannerProfileId;
    }

    public List<BannerZone> getZones() {
        return zones;
    }

    public static JSONObject toJson(BannerZones bannerZones) {
        JSONObject json = new JSONObject();
        JSONArray zones = new JSONArray();
        try {
            json.put("bpid", bannerZones.bannerProfileId);
            for (BannerZone zone : bannerZones.zones)
                zones.put(new JSONObject().put("zoneId", zone.getZoneId()).put("bannerIds", Json.array(zone.getBannerIds())));
            json.put("zones", zones);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static BannerZones fromJson(JSONObject json) throws JSONException {
        BannerZones bannerZones = new BannerZones();
        bannerZones.bannerProfileId = json.optString("bpid", "0");
        JSONArray zones = json.optJSONArray("zones");
        for (int i = 0; zones != null && i < zones.length(); i++) {
            JSONObject zone = zones.getJSONObject(i);
            // "zoneId" is required: without it getString throws and the whole parse fails, while a
            // missing "bannerIds" just gives an empty list.
            bannerZones.zones.add(new BannerZone(zone.getString("zoneId"), Json.strings(zone, "bannerIds")));
        }
        return bannerZones;
    }
}
