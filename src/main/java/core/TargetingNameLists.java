/*
 * Holds the name lists and converts them as a "nameLists" array, handing each element to
 * NameList's package-private converters.
 */
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's name lists for pattern targeting.
 */
public class TargetingNameLists implements Serializable {
    private final List<NameList> nameLists = new ArrayList<NameList>();

    public List<NameList> getNameLists() {
        return nameLists;
    }

    public static JSONObject toJson(TargetingNameLists lists) {
        JSONArray array = new JSONArray();
        try {
            // NameList.toJson declares JSONException, so the loop sits inside the try; any failure
            // becomes an IllegalStateException.
            for (NameList list : lists.nameLists) array.put(NameList.toJson(list));
            return new JSONObject().put("nameLists", array);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TargetingNameLists fromJson(JSONObject json) throws JSONException {
        TargetingNameLists lists = new TargetingNameLists();
        JSONArray array = json.optJSONArray("nameLists");
        // A missing array gives no lists, but an element without "listName" makes
        // NameList.fromJson throw and ends the whole parse.
        for (int i = 0; array != null && i < array.length(); i++) lists.nameLists.add(NameList.fromJson(array.getJSONObject(i)));
        return lists;
    }
}
