package app.blocklist;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the in-call overlay stands on screen (y in pixels below the status bar), once the user
 * has moved it.
 */
public class WicPrefs {
    private final SharedPreferences prefs;

    WicPrefs(Context context) {
        prefs = context.getSharedPreferences("calldorado.wic", Context.MODE_PRIVATE);
    }

    public int getWicPosition() {
        return prefs.getInt("wicPosition", 0);
    }

    public void setWicPosition(int position) {
        prefs.edit().putInt("wicPosition", position).commit();
    }

    public boolean isPositionSaved() {
        return prefs.getBoolean("positionSaved", false);
    }

    public void setPositionSaved(boolean saved) {
        prefs.edit().putBoolean("positionSaved", saved).commit();
    }
}
