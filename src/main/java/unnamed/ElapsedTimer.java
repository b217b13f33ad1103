package unnamed;

import android.os.SystemClock;

/**
 * Utility for tracking elapsed time with millisecond accuracy.
 */
public final class ElapsedTimer {
    public long startTime;

    public ElapsedTimer() {
    }

    /**
     * Mode 3 starts timing immediately; any other mode leaves the start time unset.
     */
    public ElapsedTimer(int mode) {
        switch (mode) {
            case 3:
                this.startTime = SystemClock.elapsedRealtime();
                return;
            default:
                this.startTime = -9223372036854775808L;
                return;
        }
    }

    public ClippingSettings createTask() {
        return new ClippingSettings(this);
    }

    /**
     * Whether more than three seconds have passed since the start time.
     */
    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - this.startTime > 3000L;
    }

}
