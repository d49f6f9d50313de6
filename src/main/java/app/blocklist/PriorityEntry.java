/*
 * Holds one app's package name and screen priority as an immutable value. It writes itself as a
 * JSON object with packageName and priority keys, which ProfileSettings.toJson collects.
 */
package app.blocklist;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One app of the family and its screen priority.
 */
public class PriorityEntry implements Serializable {
    private final String packageName;
    private final int priority;

    public PriorityEntry(String packageName, int priority) {
        this.packageName = packageName;
        this.priority = priority;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The keys match those ProfileSettings.fromJson reads back.
     */
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("packageName", packageName).put("priority", priority);
    }
}
