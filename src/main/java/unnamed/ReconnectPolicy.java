/*
 * The reconnect triggers that may restore a link on their own while passive restore is on.
 */
package unnamed;

import java.util.Set;

public final class ReconnectPolicy {
    public static final Set PASSIVE_SOURCES = ByteUtils2.setOf(new String[]{"app_foreground", "bluetooth_on"});

    private ReconnectPolicy() {
    }
}
