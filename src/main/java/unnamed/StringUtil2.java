/*
 * Static string helpers for replacing text and for comparing with optional case-insensitivity.
 * Each method works alone and keeps no state, and the replace-all loop relies on
 * StringUtil.indexOf to find every match.
 */
package unnamed;

public abstract class StringUtil2 extends StringSearchBase {

    public static String replaceSpacesWithZeros(String input) {
        String replace = input.replace(' ', '0');
        return replace;
    }


    public static boolean startsWithOptionalCase(String input, String prefix, boolean ignoreCase) {
        // Throws NullPointerException when prefix is null, before any comparison is made.
        prefix.getClass();
        if (!ignoreCase) {
            return input.startsWith(prefix);
        }
        int length = prefix.length();
        if (!ignoreCase) {
            return input.regionMatches(0, prefix, 0, length);
        }
        // Compares only the first prefix.length() characters; an input shorter than the prefix
        // gives false rather than an exception.
        return input.regionMatches(ignoreCase, 0, prefix, 0, length);
    }

    public static String replaceAllOccurrences(String original, String target, String replacement) {
        // When there is no match, the same original instance is returned and nothing is allocated.
        int index = StringUtil.indexOf(original, target, 0, false);
        if (index < 0) {
            return original;
        }
        int length = target.length();
        int coerceAtLeast = length >= 1 ? length : 1;
        // The capacity hint allows for one target swapped for one replacement. A negative sum
        // means int overflow, which is reported as OutOfMemoryError.
        int length2 = replacement.length() + (original.length() - length);
        if (length2 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length2);
        int i = 0;
        do {
            // Copies the text from the end of the previous match (i) up to this match, then the
            // replacement. For example, "a-b-c" with "-" replaced by "+" matches at 1 and then 3,
            // leaving the tail "c", which gives "a+b+c".
            sb = sb.append(original, i, index).append(replacement);
            i = index + length;
            if (index >= original.length()) {
                break;
            }
            // An empty target still moves the search forward by one character
            index = StringUtil.indexOf(original, target, index + coerceAtLeast, false);
        } while (index > 0);
        // Appends whatever follows the last match.
        String sb2 = sb.append(original, i, original.length()).toString();
        return sb2;
    }

    /**
     * Two nulls count as equal; a null against a non-null never does.
     */
    public static boolean equalsOptionalCase(String s1, String s2, boolean ignoreCase) {
        return s1 == null ? s2 == null : !ignoreCase ? s1.equals(s2) : s1.equalsIgnoreCase(s2);
    }
}
