/*
 * A health alert kept in the encrypted pending queue of one archive owner until the Flutter side
 * acknowledges it: its id, the alert, whether its notification was shown, and the ring it came
 * from.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PendingAlert implements PendingHealthAlert {
    public final String id;
    public final HealthAlert alert;
    public final boolean delivered;
    public final String deviceId;
    public final String archiveOwner;

    public PendingAlert(String id, HealthAlert alert, boolean delivered, String deviceId, String archiveOwner) {
        this.id = id;
        this.alert = alert;
        this.delivered = delivered;
        this.deviceId = deviceId;
        this.archiveOwner = archiveOwner;
    }

    // The alert's own entries followed by the delivery entries.
    public final LinkedHashMap toMap() {
        LinkedHashMap map = this.alert.toMap();
        map.put("notificationDelivered", Boolean.valueOf(this.delivered));
        map.put("nativeAlertId", this.id);
        map.put("deviceId", this.deviceId);
        map.put("archiveOwner", this.archiveOwner);
        return map;
    }
}
