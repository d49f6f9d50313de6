/*
 * Sends the stored client state and any waiting search to the lookup server. sendNow reads the
 * state and takes the pending search on the calling thread, builds the JSON request, and then
 * posts it on a new thread. That thread parses the answer into typed Serializable replies and ends
 * with a COMM_END broadcast. The broadcast carries the session id, an error text or null, the
 * reply list or null, and the copied request bundle.
 */
package app.blocklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.data.Search;

import core.BannerProfiles;
import core.BannerZones;
import core.TargetingCurrent;
import core.TargetingHistoric;
import core.TargetingNameLists;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The client of the lookup server. A request carries the stored state (session and client ids,
 * config version, revision, screen flags) and the pending search, if any; it is posted as JSON on a
 * background thread, and the reply comes back to the app as a COMM_END broadcast.
 */
public class CommSender {
    /**
     * Used both as the log tag and as the name of the worker thread.
     */
    private static final String TAG = CommSender.class.getSimpleName();

    /**
     * Sends only when a search is waiting to go out; it runs after every reply.
     */
    public void send(Context context, String callerTag) {
        if (AppSettings.getInstance(context).getSearchHolder().hasPendingSearch()) sendNow(context, callerTag);
    }

    public void sendNow(Context context, String callerTag) {
        // The application context is kept because the worker thread outlives this call and sends
        // the broadcast.
        final Context app = context.getApplicationContext();
        final SearchHolder sh = AppSettings.getInstance(app).getSearchHolder();
        final Bundle requestBundle = new Bundle();
        Bundle search = sh.takePendingSearch();
        // The taken search is copied into requestBundle so the COMM_END receiver can see what this
        // request asked for. With no search, the bundle stays empty.
        if (search != null) requestBundle.putAll(search);
        // Session id and URL are read before the thread starts, so the broadcast reports the id
        // this request was sent with.
        final String sessionId = sh.getSessionId();
        final String url = sh.getServerUrl();
        final String request;
        try {
            request = buildRequest(sh, search).toString();
        } catch (JSONException e) {
            // A build failure is thrown here on the caller's thread, so no worker starts and no
            // COMM_END is sent.
            throw new IllegalStateException(e);
        }
        AppLogger.log(TAG, callerTag + " sends " + request);
        // Each call starts its own thread with no queue, so two sends can be in flight at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                ArrayList<Serializable> replies = null;
                try {
                    replies = parseReply(new JSONObject(post(url, request)));
                } catch (IOException | JSONException e) {
                    // A network or parse failure leaves replies null and puts the exception text
                    // in errorString; the broadcast still goes out.
                    error = e.toString();
                }
                // setPackage limits delivery to receivers in this app.
                Intent end = new Intent("com.calldorado.android.intent.COMM_END").setPackage(app.getPackageName());
                end.putExtra("senderClidInit", sessionId);
                end.putExtra("errorString", error);
                end.putExtra("replyList", replies);
                end.putExtra("requestBundle", requestBundle);
                app.sendBroadcast(end);
            }
        }, TAG).start();
    }

    private static JSONObject buildRequest(SearchHolder sh, Bundle search) throws JSONException {
        ScreenConfig c = sh.getScreenConfig();
        JSONObject screens = new JSONObject().put("wic", c.getWic()).put("wic_in_contacts", c.getWicInContacts())
                .put("redial", c.getRedial()).put("redial_in_contacts", c.getRedialInContacts())
                .put("missed_call", c.getMissedCall()).put("missed_call_in_contacts", c.getMissedCallInContacts())
                .put("completed_call", c.getCompletedCall()).put("completed_call_in_contacts", c.getCompletedCallInContacts());
        JSONObject json = new JSONObject().put("sessionId", sh.getSessionId()).put("clientId", sh.getClientId())
                .put("appPackage", sh.getAppPackage()).put("configVersion", sh.getConfigVersion())
                .put("revision", sh.getRevision()).put("screenConfig", screens);
        // Only a pending search adds the "search" object. Bundle.getBoolean gives false when
        // "isAb" is missing.
        if (search != null)
            json.put("search", new JSONObject().put("phone", search.getString("phone")).put("isAb", search.getBoolean("isAb")));
        return json;
    }

    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The connect waits up to 10 s and the read up to 20 s. A timeout reaches the worker
            // thread as an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            // Any status other than 200 becomes an IOException; a 503, for example, gives "HTTP
            // 503".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(ResourceLoader.readAll(in), "UTF-8");
            }
        } finally {
            // disconnect runs on success and on every failure path.
            connection.disconnect();
        }
    }

    /**
     * Each element of "replies" names its type in "type".
     */
    static ArrayList<Serializable> parseReply(JSONObject json) throws JSONException {
        ArrayList<Serializable> replies = new ArrayList<Serializable>();
        JSONArray array = json.getJSONArray("replies");
        for (int i = 0; i < array.length(); i++) {
            JSONObject reply = array.getJSONObject(i);
            switch (reply.getString("type")) {
                case "CommReply": replies.add(CommReply.fromJson(reply)); break;
                case "XmlReply": replies.add(XmlReply.fromJson(reply)); break;
                case "Search": replies.add(Search.fromJson(reply)); break;
                case "BannerZones": replies.add(BannerZones.fromJson(reply)); break;
                case "BannerProfiles": replies.add(BannerProfiles.fromJson(reply)); break;
                case "TargetingCurrent": replies.add(TargetingCurrent.fromJson(reply)); break;
                case "TargetingHistoric": replies.add(TargetingHistoric.fromJson(reply)); break;
                case "TargetingNameLists": replies.add(TargetingNameLists.fromJson(reply)); break;
                case "ProfileList": replies.add(ProfileList.fromJson(reply)); break;
                case "ProfileSettings": replies.add(ProfileSettings.fromJson(reply)); break;
                case "DeviceInfo": replies.add(DeviceInfo.fromJson(reply)); break;
                case "ReEngagementReply": replies.add(ReEngagementReply.fromJson(reply)); break;
                case "SkuRecord": replies.add(SkuRecord.fromJson(reply)); break;
                default: AppLogger.w(TAG, "unknown reply " + reply.getString("type"));
            }
        }
        return replies;
    }
}
