/*
 * Kotlin's string helpers as the scale code names them: StringUtil2's (starts-with, equals and
 * replace with optional case) plus contains, starts-with and split.
 */
package unnamed;

import java.util.List;

public abstract class StringUtils extends StringUtil2 {
    /** replaceSpacesWithZeros under the names BorreDelegate and DorreDelegate call it by. */
    public static String normalizeBinary(String input) {
        return replaceSpacesWithZeros(input);
    }

    public static String spacesToZeros(String input) {
        return replaceSpacesWithZeros(input);
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return startsWithOptionalCase(text, prefix, ignoreCase);
    }

    public static List split(String text, String[] delimiters) {
        return StringUtil.split(text, delimiters);
    }
}
