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
        // 0, idle, when no state was ever saved.
        return prefs.getInt("state", 0);
    }

    public void setState(int state) {
        // commit writes before returning, so a read right after sees the new value.
        prefs.edit().putInt("state", state).commit();
    }

    public boolean isIncoming() {
        return prefs.getBoolean("incoming", false);
    }

    public void setIncoming(boolean incoming) {
        prefs.edit().putBoolean("incoming", incoming).commit();
    }

    public long getTimeWhenCallWasInitiated() {
        // 0 when no call start was stored.
        return prefs.getLong("callStart", 0);
    }

    public void setTimeWhenCallWasInitiated(long time) {
        prefs.edit().putLong("callStart", time).commit();
    }

    public String getPhoneNumber() {
        // Empty, never null, when no number is stored.
        return prefs.getString("number", "");
    }

    /**
     * The number of a new call: the length and call-log use of the last call are cleared.
     */
    public void setPhoneNumber(String number) {
        // A null number is kept as empty, so getPhoneNumber never returns null.
        prefs.edit().putString("number", number == null ? "" : number).putLong("callLength", 0)
                .putBoolean("callLogUsed", false).commit();
    }

    /**
     * The length of the last call in seconds.
     */
    public long getCallLength() {
        return prefs.getLong("callLength", 0);
    }

    public void setCallLength(long seconds) {
        prefs.edit().putLong("callLength", seconds).commit();
    }

    public boolean isCallLogUsed() {
        return prefs.getBoolean("callLogUsed", false);
    }

    public void setCallLogUsed(boolean used) {
        prefs.edit().putBoolean("callLogUsed", used).commit();
    }

    public void setLogReadDelay(int millis) {
        prefs.edit().putInt("logReadDelay", millis).commit();
    }

    /**
     * An incoming call that went off-hook, or an outgoing call longer than the minimum duration.
     */
    public boolean isCallAnswered() {
        return isCallLogUsed();
    }

    /**
     * Whether calls from blocked numbers are counted.
     */
    public boolean isBlockCountEnabled(Context context) {
        // Counting is on until it is turned off.
        return prefs.getBoolean("blockCount", true);
    }

    @Override
    public String toString() {
        return "PhoneState{state=" + getState() + ", incoming=" + isIncoming() + ", number=" + getPhoneNumber()
                + ", length=" + getCallLength() + ", answered=" + isCallAnswered() + "}";
    }
}
