/*
 * Parses and writes a screen-priority table: a timestamp in epoch milliseconds plus an ordered
 * list of PriorityEntry items. fromJson builds a fresh instance from a JSON object, and toJson
 * writes the same shape back, so the two round-trip.
 */
package app.blocklist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The screen-priority table of the app family, as of its timestamp: the newest one wins.
 */
public class ProfileSettings implements Serializable {
    private Date timestamp = new Date(0);
    private final List<PriorityEntry> entries = new ArrayList<PriorityEntry>();

    public static ProfileSettings fromJson(JSONObject json) throws JSONException {
        ProfileSettings settings = new ProfileSettings();
        // optLong yields 0 when "timestamp" is absent, which gives the same epoch-zero date as a
        // default instance.
        settings.timestamp = new Date(json.optLong("timestamp"));
        JSONArray entries = json.optJSONArray("entries");
        // A missing or non-array "entries" leaves the list empty; each element must have
        // packageName and priority, or getString or getInt throws JSONException.
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            settings.entries.add(new PriorityEntry(entry.getString("packageName"), entry.getInt("priority")));
        }
        return settings;
    }

    static JSONObject toJson(ProfileSettings settings) throws JSONException {
        JSONArray entries = new JSONArray();
        for (PriorityEntry entry : settings.entries) entries.put(entry.toJson());
        return new JSONObject().put("timestamp", settings.timestamp.getTime()).put("entries", entries);
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public List<PriorityEntry> getEntries() {
        return entries;
    }
}
