/*
 * Shortens text to at most a number of characters (Kotlin's take): truncate(80, body).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextLimits {
    public static String truncate(int maxLength, String text) {
        return StringsKt.take(text, maxLength);
    }
}
