/*
 * Callback that chooses its work from a mode number fixed at construction, against a shared
 * RingBridge. Mode 0 builds a RingPowerLog, mode 1 posts a dispatch to the bridge's handler, and
 * any other mode returns the app's no-backup files directory.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;

public final class SwitchingSupplier
implements CommandCallback {
    public final int mode;
    public final RingBridge bridge;

    public SwitchingSupplier(RingBridge ringBridge, int mode) {
        this.mode = mode;
        this.bridge = ringBridge;
    }

    @Override
    public final Object get() {
        // Trace: mode 0 matches no branch body and reaches the final return. That return wraps a
        // new supplier in mode 2, which will yield the no-backup directory. Mode 1 returns Unit
        // after posting, without waiting for the post to run.
        int n = this.mode;
        RingBridge ringBridge = this.bridge;
        switch (n) {
            default: {
                File noBackupFilesDir = ringBridge.context.getNoBackupFilesDir();
                noBackupFilesDir.getClass();
                return noBackupFilesDir;
            }
            case 1: {
                GuardianMeasurement bindingRecord = ringBridge.bindingRecord;
                ringBridge.handler.post(new CallbackDispatcher(28, bindingRecord, ringBridge));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return new RingPowerLog(new SwitchingSupplier(ringBridge, 2));
    }
}
