/*
 * Reads a health alert push (key 635): the alert type code, then the value. Heart rate alerts
 * need 20 to 240 beats per minute and blood oxygen alerts 50 to 100 percent; anything else gives
 * null.
 */
package unnamed;

import java.util.Iterator;

public final class HealthAlertParser {
    private HealthAlertParser() {
    }

    // Stamped with the current time.
    public static HealthAlert parseHealthAlert(byte[] payload) {
        return parse(System.currentTimeMillis(), payload);
    }

    public static HealthAlert parse(long receivedAt, byte[] payload) {
        if (payload.length < 2) {
            return null;
        }
        int code = payload[0] & 0xff;
        int value = payload[1] & 0xff;
        HealthAlertType type = null;
        Iterator iterator = HealthAlertType.getEntries().iterator();
        while (iterator.hasNext()) {
            HealthAlertType candidate = (HealthAlertType) iterator.next();
            if (candidate.code() == code) {
                type = candidate;
                break;
            }
        }
        if (type == null) {
            return null;
        }
        boolean valid = type == HealthAlertType.LOW_BLOOD_OXYGEN ? 50 <= value && value <= 100 : 20 <= value && value <= 240;
        return valid ? new HealthAlert(type, value, receivedAt) : null;
    }
}
