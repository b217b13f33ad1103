/*
 * The cues of one subtitle sample, with its start time and duration in microseconds
 * (-9223372036854775807 when unset).
 */
package unnamed;

import java.util.List;

public final class SubtitleCueGroup {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public SubtitleCueGroup(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
