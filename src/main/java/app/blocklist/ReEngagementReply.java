/*
 * Parses a server reply into a status string and a list of ReEngagement objects, each built by
 * ReEngagement.fromJson from one element of the "reEngagements" array.
 */
package app.blocklist;

import com.calldorado.data.ReEngagement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The re-engagements the server wants stored; status "0" asks for all stored ones to be removed.
 */
public class ReEngagementReply implements Serializable {
    private String status = "";
    private final List<ReEngagement> reEngagements = new ArrayList<ReEngagement>();

    public static ReEngagementReply fromJson(JSONObject json) throws JSONException {
        ReEngagementReply reply = new ReEngagementReply();
        // A missing status becomes the empty string, never null.
        reply.status = json.optString("status", "");
        JSONArray list = json.optJSONArray("reEngagements");
        // A missing array leaves the list empty rather than null; a non-object element throws
        // JSONException.
        for (int i = 0; list != null && i < list.length(); i++)
            reply.reEngagements.add(ReEngagement.fromJson(list.getJSONObject(i)));
        return reply;
    }

    public List<ReEngagement> getReEngagements() {
        return reEngagements;
    }

    public String getStatus() {
        return status;
    }
}
