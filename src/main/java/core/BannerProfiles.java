/*
 * Holds the banner profiles the server sends and converts them to and from a JSON object whose
 * "profiles" array has one entry per profile. Each entry is written and read by BannerProfile's
 * own toJson and fromJson, and list order is kept both ways.
 */
package core;

import com.calldorado.data.BannerProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The banner profiles the server sends, each an ad network with its config string.
 */
public class BannerProfiles implements Serializable {
    private final List<BannerProfile> profiles = new ArrayList<BannerProfile>();

    /**
     * Returns the live list, so a caller's changes alter this object.
     */
    public List<BannerProfile> getProfiles() {
        return profiles;
    }

    public static JSONObject toJson(BannerProfiles bannerProfiles) {
        JSONArray profiles = new JSONArray();
        for (BannerProfile profile : bannerProfiles.profiles) profiles.put(BannerProfile.toJson(profile));
        try {
            return new JSONObject().put("profiles", profiles);
        } catch (JSONException e) {
            // Putting an array under a literal key does not throw with org.json, so the checked
            // exception is rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    public static BannerProfiles fromJson(JSONObject json) throws JSONException {
        BannerProfiles bannerProfiles = new BannerProfiles();
        // A missing or non-array "profiles" gives an empty set, through the null check in the loop
        // condition; an element that is not an object still throws.
        JSONArray profiles = json.optJSONArray("profiles");
        for (int i = 0; profiles != null && i < profiles.length(); i++)
            bannerProfiles.profiles.add(BannerProfile.fromJson(profiles.getJSONObject(i)));
        return bannerProfiles;
    }
}
