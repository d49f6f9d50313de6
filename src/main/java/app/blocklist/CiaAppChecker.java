package app.blocklist;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells whether a package belongs to the app family, from the app list the server sent.
 */
public final class CiaAppChecker {
    private static volatile Set<String> packages = Collections.emptySet();

    private CiaAppChecker() {
    }

    static void setPackages(Collection<String> names) {
        // A new set replaces the old one in a single volatile write, so readers see either the old
        // list or the new one whole.
        packages = new HashSet<String>(names);
    }

    public static boolean isCiaApp(String packageName) {
        return packages.contains(packageName);
    }
}
