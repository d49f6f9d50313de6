package app.blocklist;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A theme document from the server, with its id; return code 0 means it is to be used.
 */
public class XmlReply implements Serializable {
    private int returnCode;
    private String xlid;
    private String data;

    public static XmlReply fromJson(JSONObject json) {
        XmlReply reply = new XmlReply();
        reply.returnCode = json.optInt("returnCode");
        reply.xlid = json.optString("xlid", null);
        reply.data = json.optString("data", null);
        return reply;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getXlid() {
        return xlid;
    }

    public String getData() {
        return data;
    }
}
