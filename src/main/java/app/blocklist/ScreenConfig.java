/*
 * Holds an immutable set of eight on/off flags, one per screen and contact case. SearchHolder
 * reads and writes them under matching preference keys, and isDisabled folds them into a single
 * check.
 */
package app.blocklist;

/**
 * Which caller-ID screens are shown: the in-call overlay (wic), the no-answer screen (redial), the
 * missed-call and the completed-call screens, each for numbers outside and inside the contacts.
 */
public class ScreenConfig {
    /**
     * Each screen has a pair of flags: the plain one for numbers not in the contacts, and the
     * InContacts one for numbers that are.
     */
    private final boolean wic, wicInContacts, redial, redialInContacts, missedCall, missedCallInContacts,
            completedCall, completedCallInContacts;

    /**
     * Argument order matches field order; two swapped booleans still compile, so callers must keep
     * this order.
     */
    public ScreenConfig(boolean wic, boolean wicInContacts, boolean redial, boolean redialInContacts,
                        boolean missedCall, boolean missedCallInContacts, boolean completedCall,
                        boolean completedCallInContacts) {
        this.wic = wic;
        this.wicInContacts = wicInContacts;
        this.redial = redial;
        this.redialInContacts = redialInContacts;
        this.missedCall = missedCall;
        this.missedCallInContacts = missedCallInContacts;
        this.completedCall = completedCall;
        this.completedCallInContacts = completedCallInContacts;
    }

    public boolean getWic() {
        return wic;
    }

    public boolean getWicInContacts() {
        return wicInContacts;
    }

    public boolean getRedial() {
        return redial;
    }

    public boolean getRedialInContacts() {
        return redialInContacts;
    }

    public boolean getMissedCall() {
        return missedCall;
    }

    public boolean getMissedCallInContacts() {
        return missedCallInContacts;
    }

    public boolean getCompletedCall() {
        return completedCall;
    }

    public boolean getCompletedCallInContacts() {
        return completedCallInContacts;
    }

    /**
     * True when every screen is off.
     */
    public boolean isDisabled() {
        // A single flag that is on makes the result false; for example, with only
        // missedCallInContacts true it returns false, and the missed-call screen stays on for
        // contacts.
        return !(wic || wicInContacts || redial || redialInContacts || missedCall || missedCallInContacts
                || completedCall || completedCallInContacts);
    }
}
