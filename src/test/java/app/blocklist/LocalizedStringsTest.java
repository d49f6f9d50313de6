/*
 * Checks that LocalizedStrings.getInstance follows the JVM default locale each time it is called.
 * The default is saved per test instance and restored after each test, so later tests keep their
 * locale.
 */
package app.blocklist;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class LocalizedStringsTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void tableFollowsTheDeviceLanguage() {
        Locale.setDefault(Locale.FRENCH);
        assertEquals(FrenchStrings.class, LocalizedStrings.getInstance().getClass());
        assertEquals("Pas de réponse", LocalizedStrings.getInstance().noAnswer);
        Locale.setDefault(new Locale("th"));
        // Thai gets MessageStrings rather than a table of its own.
        assertEquals(MessageStrings.class, LocalizedStrings.getInstance().getClass());
        Locale.setDefault(Locale.GERMAN);
        // German gets the English callNow text.
        assertEquals("Call now!", LocalizedStrings.getInstance().callNow);
        // Turkish has no "go to app" text of its own and keeps the English one.
        Locale.setDefault(new Locale("tr"));
        assertEquals("Go to app", LocalizedStrings.getInstance().goToApp);
    }
}
