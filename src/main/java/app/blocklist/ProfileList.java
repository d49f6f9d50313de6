package app.blocklist;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * The user profiles the server assigns the client, walked in order from index 0.
 */
public class ProfileList implements Serializable {
    /**
     * Stays null for an instance not built by fromJson.
     */
    private List<String> profiles;

    public static ProfileList fromJson(JSONObject json) throws JSONException {
        ProfileList list = new ProfileList();
        list.profiles = core.Json.strings(json, "profiles");
        return list;
    }

    /**
     * Returns the held list itself, so callers share and can change it.
     */
    public List<String> getProfiles() {
        return profiles;
    }
}
