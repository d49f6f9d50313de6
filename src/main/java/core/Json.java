/*
 * Reads and writes string lists for the JSON converters, treating an absent key or a null list as
 * empty.
 */
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * String lists to and from JSON arrays, for the server's data types.
 */
public final class Json {

    private Json() {
    }

    /**
     * An absent or non-array key gives an empty list; otherwise elements are read in array order
     * with getString.
     */
    public static ArrayList<String> strings(JSONObject json, String key) throws JSONException {
        ArrayList<String> list = new ArrayList<String>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.getString(i));
        return list;
    }

    public static JSONArray array(List<String> list) {
        // A null list becomes an empty array, so no list is written as JSON null.
        return new JSONArray(list == null ? new ArrayList<String>() : list);
    }
}
