/*
 * Keeps targeting pairs as one flat string list stored under "entries". TargetingHistoric extends
 * this class and reuses both the field and toJson.
 */
package core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Targeting key/value pairs for the current period, as alternating key and value entries.
 */
public class TargetingCurrent implements Serializable {
    /**
     * Package-private and not final, because fromJson here and in TargetingHistoric replaces the
     * whole list instead of filling it.
     */
    List<String> entries = new ArrayList<String>();

    public List<String> getEntries() {
        return entries;
    }

    public static JSONObject toJson(TargetingCurrent current) {
        try {
            return new JSONObject().put("entries", Json.array(current.entries));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TargetingCurrent fromJson(JSONObject json) throws JSONException {
        TargetingCurrent current = new TargetingCurrent();
        // A missing "entries" gives an empty list.
        current.entries = Json.strings(json, "entries");
        return current;
    }
}
