/*
 * Kotlin's string helpers (kotlin.text) under the names the app's classes call them by.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class StringUtil {
    /**
     * A null text counts as empty here, while isBlank and trim throw NullPointerException on null.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isBlank(String text) {
        // trim strips every character up to U+0020, so a text made only of spaces, tabs or control
        // characters is blank.
        return text.trim().isEmpty();
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static boolean containsText(String text, String part) {
        return text.contains(part);
    }

    public static boolean sameText(String first, String second) {
        return first.equals(second);
    }

    /** The first index of target at or after start, or -1. */
    public static int indexOf(String text, String target, int start, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(target, start);
        }
        // A negative start is clamped to 0, and the loop stops once fewer than target.length()
        // characters remain; for example indexOf("xABc", "bc", 0, true) tries i = 0, 1, 2 and
        // returns 2.
        for (int i = Math.max(start, 0); i + target.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, target, 0, target.length())) {
                return i;
            }
        }
        return -1;
    }

    public static String padEnd(String text, int length, char padding) {
        StringBuilder sb = new StringBuilder(text);
        // A text that is already at least length long comes back unchanged and is never cut;
        // padEnd("7", 3, '0') gives "700".
        while (sb.length() < length) {
            sb.append(padding);
        }
        return sb.toString();
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    /** The parts between the delimiters, all of them, empty ones included. */
    public static List split(String text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (true) {
            // Each round takes the earliest match among the delimiters, keeps the one first in
            // array order on a tie, and skips empty delimiters; split("a,b;;c", {",", ";"}) gives
            // a, b, an empty part and c.
            int next = -1;
            String found = null;
            for (String delimiter : delimiters) {
                int index = delimiter.isEmpty() ? -1 : text.indexOf(delimiter, start);
                if (index >= 0 && (next < 0 || index < next)) {
                    next = index;
                    found = delimiter;
                }
            }
            if (next < 0) {
                parts.add(text.substring(start));
                return parts;
            }
            parts.add(text.substring(start, next));
            start = next + found.length();
        }
    }

    /** At most limit parts (no limit when 0) split at any of the delimiter characters. */
    public static List split(String text, char[] delimiters, int limit) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            // Once limit - 1 parts are taken, the rest stays whole in the last part:
            // split("a:b:c", {':'}, 2) gives "a" and "b:c"; an empty text gives one empty part.
            if (limit > 0 && parts.size() == limit - 1) {
                break;
            }
            char c = text.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(text.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}
