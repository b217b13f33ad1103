/*
 * A group of tracks of one type with, for each track, whether it is supported.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupHolder {
    public final TrackGroup group;
    public final boolean[] trackSupported;

    // The tracks of one type (a MIME type's track type) that can stand in for one another.
    public static final class TrackGroup {
        public final int type;
        public final MediaFormat2[] formats;

        public TrackGroup(int type, MediaFormat2... formats) {
            this.type = type;
            this.formats = formats;
        }
    }

    public TrackGroupHolder(TrackGroup group, boolean[] trackSupported) {
        Checks.checkArgument(group.formats.length == trackSupported.length);
        this.group = group;
        this.trackSupported = trackSupported.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TrackGroupHolder)) {
            return false;
        }
        TrackGroupHolder other = (TrackGroupHolder) obj;
        return this.group.type == other.group.type && Arrays.equals(this.group.formats, other.group.formats)
                && Arrays.equals(this.trackSupported, other.trackSupported);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * this.group.type + Arrays.hashCode(this.group.formats)) + Arrays.hashCode(this.trackSupported);
    }
}
