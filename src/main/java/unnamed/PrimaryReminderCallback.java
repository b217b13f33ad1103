/*
 * Told whether the heart-rate reminder of a service config was verified; the blood-oxygen reminder
 * follows, carrying one confirmed reminder or none.
 */
package unnamed;

import kotlin.Unit;

public final class PrimaryReminderCallback implements CompletionCallback {
    public final RingBridge bridge;
    public final HealthAlertConfig config;
    public final int kind;

    public PrimaryReminderCallback(RingBridge bridge, HealthAlertConfig config, int kind) {
        this.bridge = bridge;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        bridge.applySecondaryReminder(config, Boolean.TRUE.equals(value) ? 1 : 0);
        return Unit.INSTANCE;
    }
}
