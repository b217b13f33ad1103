/*
 * Maps segment numbers to initialization and media URIs for a template-based representation,
 * building each URI from a KeysetInfo template and the requesting format's id and bitrate. The
 * segment count and start times come from one of three sources, tried in this order: an explicit
 * timeline list, an inclusive last number, or the period duration divided by a fixed segment
 * duration. The superclass supplies timescale, startNumber, duration, segments and the
 * initialization sample. createSegment expects indexes counted from startNumber, the same base
 * getItemCount uses.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class SegmentTemplateIndex extends AbstractRepresentationIndex {

    /**
     * When null, createLabelSegment returns the initialization sample passed to the constructor
     * instead of a templated one.
     */
    public final KeysetInfo initializationTemplate;
    public final KeysetInfo mediaTemplate;
    /**
     * When -1, getItemCount falls through to the duration-based count.
     */
    public final long lastNumber;

    public SegmentTemplateIndex(Sample initialization,
                                long timescale,
                                long presentationTimeOffset,
                                long startNumber,
                                long lastNumber,
                                long duration,
                                List segments,
                                long availabilityTimeOffset,
                                KeysetInfo initializationTemplate,
                                KeysetInfo mediaTemplate,
                                long startTimeUs,
                                long endTimeUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, segments, availabilityTimeOffset, startTimeUs, endTimeUs);
        this.initializationTemplate = initializationTemplate;
        this.mediaTemplate = mediaTemplate;
        this.lastNumber = lastNumber;
    }

    @Override
    public final Sample createLabelSegment(LoadRequest request) {
        if (initializationTemplate != null) {
            // The initialization URI is built with 0 for both the number and time arguments, so
            // only the format id and bitrate vary it.
            String uri = initializationTemplate.buildUri(
                    request.format.id,
                    0L,
                    request.format.bitrate,
                    0L
            );
            return new Sample(0L, -1L, uri);
        }
        return initialization;
    }

    @Override
    public final long getItemCount(long periodDurationUs) {
        if (segments != null) {
            return (long) segments.size();
        } else if (lastNumber != -1L) {
            // The range is inclusive: startNumber 1 and lastNumber 10 give 10 segments.
            return lastNumber - startNumber + 1L;
        } else if (periodDurationUs != -9223372036854775807L) {
            // Computes ceil(periodDurationUs × timescale / (duration × 1,000,000)) in BigInteger
            // so neither product can overflow a long. For example, a 10,000,000 µs period with
            // timescale 1000 and duration 4000 gives 1e10 / 4e9 = 2.5, rounded up to 3 so a
            // trailing partial segment still counts.
            BigInteger numerator = BigInteger.valueOf(periodDurationUs)
                    .multiply(BigInteger.valueOf(timescale));
            BigInteger denominator = BigInteger.valueOf(duration)
                    .multiply(BigInteger.valueOf(1000000L));
            return new BigDecimal(numerator)
                    .divide(new BigDecimal(denominator), 0, RoundingMode.CEILING)
                    .toBigIntegerExact()
                    .longValue();
        } else {
            // No count can be derived without a timeline, a last number or a period duration.
            return -1L;
        }
    }

    @Override
    public final Sample createSegment(LoadRequest context, long index) {
        long time;
        if (segments != null) {
            // Timeline lists are indexed from zero, so the segment number is shifted down by
            // startNumber; the narrowing int cast assumes that offset fits the list.
            time = ((TimelineSegment) segments.get((int) (index - startNumber))).startTime;
        } else {
            // Without a timeline, segments are uniform: startNumber 1, index 4 and duration 2000
            // give time 6000 in timescale units.
            time = (index - startNumber) * duration;
        }

        String uri = mediaTemplate.buildUri(
                context.format.id,
                index,
                context.format.bitrate,
                time
        );

        return new Sample(0L, -1L, uri);
    }
}
