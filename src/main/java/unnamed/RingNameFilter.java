/*
 * Decides which scanned devices are rings. A device is taken when its name carries one of the name
 * markers, or otherwise when its advertisement carries one of the advertisement markers: the
 * ring's GATT service 0xA00A as it appears, low byte first, in a 16-bit service UUID list. No
 * name markers are known, so rings are recognised by their advertisement.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class RingNameFilter {
    public static final List nameMarkers = Collections.emptyList();
    public static final List advertisementMarkers = Collections.singletonList(new byte[] {0x0A, (byte) 0xA0});

    private RingNameFilter() {
    }

    // The device's own name, or the name in its advertisement when it has none; blank is null.
    public static String resolveName(String deviceName, String advertisedName) {
        if (deviceName != null && !deviceName.trim().isEmpty()) {
            return deviceName.trim();
        }
        if (advertisedName != null && !advertisedName.trim().isEmpty()) {
            return advertisedName.trim();
        }
        return null;
    }

    public static boolean isPreferredName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (Object marker : nameMarkers) {
            if (lower.contains(((String) marker).toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
