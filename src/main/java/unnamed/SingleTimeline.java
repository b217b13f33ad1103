/*
 * A timeline of one window over one period: the window lasts windowDurationUs and starts
 * windowPositionInPeriodUs into a period of periodDurationUs. Its one period is identified by UID.
 */
package unnamed;

/**
 * Holds the fixed description of a timeline with one window over one period. Every field is final
 * and set once by the constructor, so an instance never changes after it is built.
 */
public final class SingleTimeline {
    /**
     * One object shared by all instances, so every such timeline names its period with the same
     * identifier, compared by identity.
     */
    public static final Object UID = new Object();

    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean suppressPositionProjection;
    public final Object manifest;
    public final MediaEntry mediaItem;
    public final LiveSettings liveConfiguration;

    /**
     * Stores each argument as given, with no checks. Nothing here ties windowPositionInPeriodUs
     * plus windowDurationUs to periodDurationUs, and the object arguments are kept even when null.
     */
    public SingleTimeline(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean suppressPositionProjection, Object manifest, MediaEntry mediaItem, LiveSettings liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.suppressPositionProjection = suppressPositionProjection;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }
}
