package app.blocklist;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The phone's call state as the caller-ID part last saw it (0 idle, 1 ringing, 2 off-hook) and
 * the direction of the call, kept in preferences.
 */
public class PhoneState {
    private final SharedPreferences prefs;

    PhoneState(Context context) {
        prefs = context.getSharedPreferences("calldorado.phonestate", Context.MODE_PRIVATE);
    }

    public int getState() {
        return prefs.getInt("state", 0);
    }

    public void setState(int state) {
        prefs.edit().putInt("state", state).commit();
    }

    public boolean isIncoming() {
        return prefs.getBoolean("incoming", false);
    }

    public void setIncoming(boolean incoming) {
        prefs.edit().putBoolean("incoming", incoming).commit();
    }

    public long getTimeWhenCallWasInitiated() {
        return prefs.getLong("callStart", 0);
    }

    public void setTimeWhenCallWasInitiated(long time) {
        prefs.edit().putLong("callStart", time).commit();
    }

    @Override
    public String toString() {
        return "PhoneState{state=" + getState() + ", incoming=" + isIncoming() + "}";
    }
}
