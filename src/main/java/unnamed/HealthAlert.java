/*
 * A health alert the ring raised: its type, the measured value (beats per minute or oxygen
 * percent) and when the phone received it.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class HealthAlert {
    public final HealthAlertType type;
    public final int value;
    public final long receivedAt;

    public HealthAlert(HealthAlertType type, int value, long receivedAt) {
        this.type = type;
        this.value = value;
        this.receivedAt = receivedAt;
    }

    public final LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("event", "healthAlert");
        map.put("type", Integer.valueOf(this.type.code()));
        map.put("value", Integer.valueOf(this.value));
        map.put("receivedAt", Long.valueOf(this.receivedAt));
        return map;
    }
}
