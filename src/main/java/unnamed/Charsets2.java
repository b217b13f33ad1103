/*
 * The UTF-8 charset that text is encoded and decoded with, as the Kotlin runtime's
 * Charsets.UTF_8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets2 {
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final Charset CHARSET = charset;

    private Charsets2() {
    }
}
