/*
 * Stand-in for the caller-ID lookup server: a small HTTP server on a free loopback port that
 * answers the app's JSON requests from the data files in the directory it is given:
 * registration.json (the client's settings and days remaining), directory.json (names and numbers
 * for searches), theme.xml, banners.json (zones and profiles) and targeting.json.
 */
package lookupserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public class LookupServer {
    private final File dataDir;
    private final AtomicInteger clients = new AtomicInteger();
    private HttpServer server;

    public LookupServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public LookupServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/lookup", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body;
                int status = 200;
                try {
                    String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    body = answer(new JSONObject(request)).toString().getBytes(StandardCharsets.UTF_8);
                } catch (JSONException e) {
                    status = 400;
                    body = e.toString().getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/lookup";
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject read(String name) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static JSONObject typed(String type, JSONObject json) throws JSONException {
        return json.put("type", type);
    }

    JSONObject answer(JSONObject request) throws JSONException {
        JSONArray replies = new JSONArray();
        try {
            String clientId = request.optString("clientId", "0");
            if ("0".equals(clientId)) clientId = "client-" + clients.incrementAndGet();
            JSONObject reply = typed("CommReply", read("registration.json")).put("returnCode", 0).put("clientId", clientId);
            replies.put(reply);
            if (request.optInt("configVersion") == 0) {
                String theme = new String(Files.readAllBytes(new File(dataDir, "theme.xml").toPath()), StandardCharsets.UTF_8);
                replies.put(new JSONObject().put("type", "XmlReply").put("returnCode", 0).put("xlid", "theme").put("data", theme));
                JSONObject banners = read("banners.json");
                replies.put(typed("BannerZones", new JSONObject().put("bpid", banners.optString("bpid", "0")).put("zones", banners.getJSONArray("zones"))));
                replies.put(typed("BannerProfiles", new JSONObject().put("profiles", banners.getJSONArray("profiles"))));
                JSONObject targeting = read("targeting.json");
                for (Iterator<String> it = targeting.keys(); it.hasNext(); ) {
                    String type = it.next();
                    replies.put(typed(type, targeting.getJSONObject(type)));
                }
            }
            JSONObject search = request.optJSONObject("search");
            if (search != null) replies.put(search(search.getString("phone")));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
        return new JSONObject().put("replies", replies);
    }

    /**
     * The directory entries that list the number, compared by digits; for a number that no entry
     * lists, one item with no name, source server, and one phone holding the number asked.
     */
    private JSONObject search(String phone) throws IOException, JSONException {
        String digits = phone.replaceAll("\\D", "");
        JSONArray items = new JSONArray();
        JSONArray directory = read("directory.json").getJSONArray("entries");
        for (int i = 0; i < directory.length(); i++) {
            JSONObject entry = directory.getJSONObject(i);
            JSONArray numbers = entry.getJSONArray("numbers");
            for (int n = 0; n < numbers.length(); n++) {
                if (!digits.isEmpty() && numbers.getString(n).replaceAll("\\D", "").equals(digits)) {
                    JSONArray phones = new JSONArray().put(new JSONObject().put("number", phone).put("type", "work"));
                    items.put(new JSONObject().put("id", entry.optString("id", String.valueOf(i))).put("name", entry.getString("name"))
                            .put("business", entry.optBoolean("business")).put("source", "server").put("phones", phones)
                            .put("rateable", entry.optBoolean("rateable")).put("details", entry.optJSONArray("details")));
                    break;
                }
            }
        }
        if (items.length() == 0) {
            JSONArray phones = new JSONArray().put(new JSONObject().put("number", phone));
            items.put(new JSONObject().put("source", "server").put("phones", phones));
        }
        return new JSONObject().put("type", "Search").put("retCode", 0).put("items", items);
    }
}
