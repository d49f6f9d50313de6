package app.blocklist;

/**
 * Checks on phone numbers and numeric ids.
 */
public final class PhoneNumberUtils {

    private PhoneNumberUtils() {
    }

    /**
     * The number with only its digits and a leading "+"; null stays null.
     */
    public static String formatNumber(String number) {
        // A "+" anywhere but first is dropped with the other non-digits: "+1 (555) 010-99" becomes
        // "+155501099".
        return number == null ? null : number.replaceAll("(?!^\\+)[^0-9]", "");
    }

    /**
     * True for a number of at least three digits, after formatNumber.
     */
    public static boolean isValid(String number) {
        // "12" fails as too short; "+123" and "123" pass. Separators fail, so format first.
        return number != null && number.matches("\\+?[0-9]{3,}");
    }

    /**
     * True for a non-empty string of digits.
     */
    public static boolean isValidId(String id) {
        // An empty string fails, and so does a sign.
        return id != null && id.matches("\\d+");
    }
}
