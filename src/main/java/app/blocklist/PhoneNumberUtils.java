package app.blocklist;

/**
 * Checks on phone numbers and numeric ids.
 */
public final class PhoneNumberUtils {

    private PhoneNumberUtils() {
    }

    /**
     * True for a non-empty string of digits.
     */
    public static boolean isValidId(String id) {
        return id != null && id.matches("\\d+");
    }
}
