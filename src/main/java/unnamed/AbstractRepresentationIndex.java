/*
 * The segments of a representation that has several: an initialization sample, a timescale (units
 * per second), the number of the first segment, a fixed segment duration or an explicit timeline
 * of TimelineSegments, and the times the representation is available between. Subclasses give
 * the initialization and media segments and their count.
 */
package unnamed;

import java.util.List;

public abstract class AbstractRepresentationIndex {
    public final Sample initialization;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long duration;
    public final List segments;
    public final long availabilityTimeOffset;
    public final long startTimeUs;
    public final long endTimeUs;

    public AbstractRepresentationIndex(Sample initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List segments, long availabilityTimeOffset, long startTimeUs, long endTimeUs) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.duration = duration;
        this.segments = segments;
        this.availabilityTimeOffset = availabilityTimeOffset;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public abstract Sample createLabelSegment(LoadRequest request);

    public abstract long getItemCount(long periodDurationUs);

    public abstract Sample createSegment(LoadRequest request, long index);
}
