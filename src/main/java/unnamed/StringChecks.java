/*
 * String tests used when routing device data: a prefix test with optional case folding, and a
 * containment test for short characteristic ids inside full UUID strings.
 */
package unnamed;

import java.util.Locale;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.startsWith(prefix);
        }
        return str.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    // True when other occurs in str, ignoring case: "00002a24-0000-1000-8000-00805f9b34fb"
    // matches "00002a24".
    public static boolean matches(String str, String other) {
        return str.toLowerCase(Locale.US).contains(other.toLowerCase(Locale.US));
    }
}
