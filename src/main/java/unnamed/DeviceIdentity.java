/*
 * The ring saved as bound in the "ring_bound_device" preferences: its normalized MAC address and
 * its display name. normalize is the one rule every device id passes through before it is
 * compared or stored.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

public final class DeviceIdentity {
    private static final Pattern MAC = Pattern.compile("[0-9A-F]{2}(:[0-9A-F]{2}){5}");

    public final String address;
    public final String name;

    public DeviceIdentity(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /**
     * Trims and upper-cases a MAC address; anything that is not six colon-separated hex pairs
     * gives null. Example: " aa:bb:cc:dd:ee:ff " gives "AA:BB:CC:DD:EE:FF".
     */
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String address = value.trim().toUpperCase(Locale.ROOT);
        return MAC.matcher(address).matches() ? address : null;
    }
}
