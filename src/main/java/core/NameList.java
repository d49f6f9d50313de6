/*
 * One name list of the targeting data, converted by TargetingNameLists through the package-private
 * toJson and fromJson, with the patterns passing through Json's string-array helpers.
 */
package core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * A named list of name or phone patterns and the targeting key/value that a match adds.
 */
public class NameList implements Serializable {
    private String listName;
    private List<String> patterns;
    private String type;
    private String key;
    private String value;

    public String getListName() {
        return listName;
    }

    public List<String> getPatterns() {
        return patterns;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Every field is written, but org.json's put with a null value removes the key, so an unset
     * type, key or value is left out.
     */
    static JSONObject toJson(NameList list) throws JSONException {
        return new JSONObject().put("listName", list.listName).put("patterns", Json.array(list.patterns))
                .put("type", list.type).put("key", list.key).put("value", list.value);
    }

    static NameList fromJson(JSONObject json) throws JSONException {
        NameList list = new NameList();
        // "listName" is the only required field: without it getJSONObject parsing throws, while
        // missing "type", "key" or "value" become empty strings and missing "patterns" an empty
        // list.
        list.listName = json.getString("listName");
        list.patterns = Json.strings(json, "patterns");
        list.type = json.optString("type");
        list.key = json.optString("key");
        list.value = json.optString("value");
        return list;
    }
}
