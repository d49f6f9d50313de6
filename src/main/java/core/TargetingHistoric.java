/*
 * Adds a server id to TargetingCurrent, serializing as the parent's "entries" object with an "id"
 * key added.
 */
package core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Targeting key/value pairs kept from earlier periods, under the id the server gives them.
 */
public class TargetingHistoric extends TargetingCurrent {
    private String id;

    public String getId() {
        return id;
    }

    public static JSONObject toJson(TargetingHistoric historic) {
        try {
            // Starts from the parent's JSON; a null id leaves "id" out, because org.json's put
            // with null removes the key.
            return TargetingCurrent.toJson(historic).put("id", historic.id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TargetingHistoric fromJson(JSONObject json) throws JSONException {
        TargetingHistoric historic = new TargetingHistoric();
        // The null fallback keeps an absent id as null, so it round-trips to an object without
        // "id".
        historic.id = json.optString("id", null);
        historic.entries = Json.strings(json, "entries");
        return historic;
    }
}
