/*
 * Saves the family apps from a device reply as JSON in preferences and passes their names to
 * CiaAppChecker. load reads the names back when the settings are built.
 */
package app.blocklist;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the family apps the server lists for this device, for CiaAppChecker.
 */
public class PackageInfoSaver {
    private static final String PREFS = "calldorado.packages";

    public void save(Context context, DeviceInfo info) {
        JSONArray apps = new JSONArray();
        List<String> names = new ArrayList<String>();
        for (PacemakerInfo app : info.getPacemakerInfos()) {
            apps.put(PacemakerInfo.toJson(app));
            names.add(app.getName());
        }
        // The list is written synchronously, and then the in-memory set is replaced with the same
        // names.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("apps", apps.toString()).commit();
        CiaAppChecker.setPackages(names);
    }

    static List<String> load(Context context) {
        List<String> names = new ArrayList<String>();
        try {
            // When nothing is saved, the value reads as "[]" and gives an empty list.
            JSONArray apps = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("apps", "[]"));
            // A bad entry ends the loop, but the names read before it are still returned.
            for (int i = 0; i < apps.length(); i++) names.add(apps.getJSONObject(i).getString("name"));
        } catch (JSONException e) {
            AppLogger.e("PackageInfoSaver", e.getMessage());
        }
        return names;
    }
}
