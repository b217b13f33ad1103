/*
 * A sport report chunk carrying heart rates in bpm, in the order they were sampled.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartRatePacket implements SportReportPacket {
    public final ArrayList values;

    public HeartRatePacket(ArrayList values) {
        this.values = values;
    }
}
