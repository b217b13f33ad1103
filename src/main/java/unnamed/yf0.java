/*
 * The empty map (X) a channel replies with when there is nothing to report.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class yf0 {
    public static final Map X = Collections.emptyMap();

    private yf0() {
    }
}
