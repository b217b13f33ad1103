/*
 * The charset message strings are encoded in.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class k31 {
    public static final Charset a = StandardCharsets.UTF_8;

    private k31() {
    }
}
