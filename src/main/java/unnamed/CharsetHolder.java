/*
 * The charset that text is turned into bytes with, under the names its callers use: UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = charset;
    public static final Charset DIGITS = charset;
    public static final Charset TEXT = charset;
}
