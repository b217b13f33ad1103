/*
 * Holds the track mapping result for each renderer. It pairs renderer types with their track
 * groups and per-track support flags, and keeps the unmapped groups apart.
 */
package unnamed;

public final class TrackMapping {
    public final int[] rendererTypes;
    public final TrackGroupSet[] trackGroups;
    public final int[][][] trackSupportFlags;
    public final int[] unmappedTrackGroups;
    public final TrackGroupSet unmappedTrackGroup;
    public final int rendererCount;

    /**
     * The argument order differs from the field order: unmappedTrackGroups comes third and
     * trackSupportFlags fourth.
     */
    public TrackMapping(int[] rendererTypes, TrackGroupSet[] trackGroups, int[] unmappedTrackGroups, int[][][] trackSupportFlags, TrackGroupSet unmappedTrackGroup) {
        this.rendererTypes = rendererTypes;
        this.trackGroups = trackGroups;
        this.trackSupportFlags = trackSupportFlags;
        this.unmappedTrackGroups = unmappedTrackGroups;
        this.unmappedTrackGroup = unmappedTrackGroup;
        // rendererCount comes from rendererTypes alone, so the other per-renderer arrays are
        // expected to have the same length.
        this.rendererCount = rendererTypes.length;
    }
}
