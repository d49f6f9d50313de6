/*
 * Holds a name, client id, app id, pacemaker flag and timestamp as a serializable record. toJson
 * writes these fields into a JSONObject under short keys.
 */
package app.blocklist;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PacemakerInfo implements Serializable {
    String name;
    String clientId;
    String appId;
    /**
     * The flag has a setter but no getter; toJson reads the field directly.
     */
    boolean pacemaker;
    /**
     * Stays 0 until setTimestamp is called, so a zero timestamp in the JSON means it was never
     * set.
     */
    long timestamp = 0L;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPacemaker(boolean isPacemaker) {
        this.pacemaker = isPacemaker;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns null, not an empty object, for a null argument. Each put has its own try block, so a
     * failure on one key does not stop the keys after it. JSONObject.put with a null value removes
     * the key, so an unset name, clid or apid is left out of the output instead of being written
     * as JSON null.
     */
    public static JSONObject toJson(PacemakerInfo pcci) {
        JSONObject json = null;
        if (pcci != null) {
            json = new JSONObject();
            try {
                json.put("name", pcci.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The JSON keys "clid" and "apid" differ from the field names, so readers of this
                // JSON must use these keys.
                json.put("clid", pcci.getClientId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                json.put("apid", pcci.getAppId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                json.put("pacemaker", pcci.pacemaker);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                json.put("timestamp", pcci.getTimestamp());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
