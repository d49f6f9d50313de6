/*
 * Picks the caller-ID text table for the device's current language and caches it. getInstance
 * compares the default locale's language with the cached one and builds a new table only when they
 * differ. forLanguage maps a language code to a StringsBase subclass, and StringsBase holds the
 * English text of every field.
 */
package app.blocklist;

import java.util.Locale;

/**
 * The caller-ID texts in the device language: one table per language, the English defaults of
 * StringsBase for any other.
 */
public final class LocalizedStrings {

    /**
     * The cached table and the language code it was built for; both change together under the
     * class lock.
     */
    private static StringsBase strings;
    private static String language;

    private LocalizedStrings() {
    }

    /**
     * The locale is read again on each call, so a language change on the device takes effect on
     * the next call. Going from "fr" to "es" swaps FrenchStrings for SpanishStrings, while
     * repeated calls with "fr" return the same object.
     */
    public static synchronized StringsBase getInstance() {
        String lang = Locale.getDefault().getLanguage();
        if (strings == null || !lang.equals(language)) {
            language = lang;
            strings = forLanguage(lang);
        }
        return strings;
    }

    private static StringsBase forLanguage(String lang) {
        // Only the language part of the locale counts, so "fr" covers every French region. "tl"
        // and "fil" share one table.
        switch (lang) {
            case "tl":
            case "fil":
                return new CallerIdStrings();
            case "fr":
                return new FrenchStrings();
            case "hu":
                return new HungarianStrings();
            case "th":
                return new MessageStrings();
            case "ro":
                return new RomanianStrings();
            case "es":
                return new SpanishStrings();
            case "tr":
                return new TurkishCallerIdStrings();
            case "uk":
                return new UkrainianCallerIdStrings();
            default:
                // Any code not listed above, English included, gets EmptyStrings.
                return new EmptyStrings();
        }
    }

    /**
     * The fields are public and not final, so a subclass or a caller can replace any of them. A
     * field left alone keeps the English text given here.
     */
    public static class StringsBase {
        public String noResultPoorCoverage = "No result due to poor network coverage.";
        public String privateNumber = "Private number...";
        public String searching = "Searching...";
        public String callCompleted = "Call completed";
        public String noAnswer = "No answer";
        public String other = "Other";
        public String redial = "Call again";
        public String callNow = "Call now!";
        public String save = "Save";
        public String missedCallAt = "Missed call at: ##1";
        public String contactSaved = "Contact saved";
        public String newContact = "New contact";
        public String send = "Send";
        public String foundIn = "Found on";
        public String foundInContacts = "Found in contacts";
        public String writeReviewOptional = "Write a review (optional)";
        public String ratingSent = "Rating sent";
        public String rateCompany = "Rate this company";
        public String settings = "settings";
        public String callerIdSettings = "Caller ID settings";
        public String missedCall = "Missed call";
        public String missedCallDescription = "Caller ID after a missed call, with the option to save the number or call back.";
        /**
         * Has the same English text as callCompleted, just as noAnswerLabel matches noAnswer and
         * settingsAlt matches settings. They are separate fields, so a table can word each one
         * differently.
         */
        public String callEnded = "Call completed";
        public String completedCallDescription = "Caller ID after a completed call, with the option to save the number or call back.";
        public String noAnswerLabel = "No answer";
        public String unansweredCallDescription = "Caller ID after an unanswered call, with the option to save the number or call back.";
        public String realTimeCallerId = "Real-time caller ID";
        public String realTimeCallerIdDescription = "Identify callers - even the ones not in your contact list.";
        public String extras = "Extras";
        public String showCallerIdForContacts = "Show caller ID for contacts in the phonebook";
        public String realTimeCallerIdPosition = "Real-time caller ID placement";
        public String placement = "Placement";
        public String top = "Top";
        public String center = "Middle";
        public String bottom = "Bottom";
        public String about = "About";
        public String readTermsAndPrivacy = "Read the Terms of Use and Privacy";
        public String version = "Version";
        public String currentScreen = "Current screen";
        public String changesTakeEffect = "Changes take effect within a few minutes";
        public String pleaseNote = "Please note";
        public String realTimeCallerIdRequirement = "Real-time caller ID can only be active with at least one other caller ID feature activated.";
        public String freeCallerId = "Free Caller ID";
        /**
         * Both long descriptions hold "\n\n" paragraph breaks inside one string and begin with
         * "now has", without a subject.
         */
        public String freeCallerIdDescription = "now has free caller ID. It identifies callers for you - even the ones not in your contact list. Caller ID shows as a pop-up after calls, and you can adjust it to your preferences.\n\nEnable or disable caller ID at any time in the settings.\n\nRead the Terms of Use and Privacy";
        public String settingsAlt = "settings";
        public String freeCallerIdDescriptionEula = "now has free caller ID. It identifies callers for you - even the ones not in your contact list. Caller ID shows as a pop-up after calls, and you can adjust it to your preferences.\n\nBy using this service you agree to the EULA and Privacy Policy (including information about cookies).\n\nIf you do not agree, please disable caller ID in the settings.";
        public String goToApp = "Go to app";
        public String callerInfoHeadline = "Caller info";
        public String relatedHeadline = "Related";
        public String unknownName = "Unknown caller";

        /**
         * Protected, so outside this package only subclasses can create a table.
         */
        protected StringsBase() {
        }
    }
}
