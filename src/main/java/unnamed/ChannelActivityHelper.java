/*
 * Counts how many entries of a ChannelSelection's channels array are active at the current
 * elapsed-realtime time, and returns the total and active counts in a ChannelCounts with the fixed
 * values 1 and 0.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ChannelActivityHelper {

    public static ChannelCounts countActiveChannels(ChannelSelection history) {
        long now = SystemClock.elapsedRealtime();
        int total = history.channels.length;
        int active = 0;
        for (int channel = 0; channel < total; channel++) {
            if (history.isActive(now, channel)) {
                active++;
            }
        }
        return new ChannelCounts(1, 0, total, active);
    }

}
