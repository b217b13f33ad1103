/*
 * Reads the health alert reference an activity intent carries: the alert id under
 * "nativeAlertId", which must be a UUID (kept in lower case), and the receive time under
 * "receivedAt". Anything else gives null.
 */
package unnamed;

import android.content.Intent;

import java.util.Locale;
import java.util.UUID;

public final class IntentParser {
    private IntentParser() {
    }

    public static HealthAlertReference parse(Intent intent) {
        if (intent == null) {
            return null;
        }
        String alertId = intent.getStringExtra("nativeAlertId");
        long receivedAt = intent.getLongExtra("receivedAt", -1L);
        if (alertId == null || receivedAt <= 0L) {
            return null;
        }
        String lowerCase = alertId.toLowerCase(Locale.ROOT);
        try {
            if (!UUID.fromString(alertId).toString().equals(lowerCase)) {
                return null;
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new HealthAlertReference(lowerCase, receivedAt);
    }
}
