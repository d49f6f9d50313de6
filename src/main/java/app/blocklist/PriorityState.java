package app.blocklist;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session ids seen from the app family (current and the one before) and the newest
 * screen-priority table.
 */
public class PriorityState {
    private final SharedPreferences prefs;
    /**
     * Held only in memory and lost with this object, unlike the session ids.
     */
    private ProfileSettings screenPriority;

    PriorityState(Context context) {
        prefs = context.getSharedPreferences("calldorado.priority", Context.MODE_PRIVATE);
    }

    public String getCurrentSpid() {
        return prefs.getString("currentSpid", "");
    }

    public String getPreviousSpid() {
        // Null until setCurrentSpid has run once. After the first call it holds the empty string,
        // the current id's default.
        return prefs.getString("previousSpid", null);
    }

    /**
     * The current spid becomes the previous one.
     */
    public void setCurrentSpid(String spid) {
        // Both keys go in one commit, so the pair is never seen half-updated.
        prefs.edit().putString("previousSpid", getCurrentSpid()).putString("currentSpid", spid).commit();
    }

    public ProfileSettings getScreenPriority() {
        return screenPriority;
    }

    public void setScreenPriority(ProfileSettings screenPriority) {
        this.screenPriority = screenPriority;
    }
}
