/*
 * What a retry policy decides on. For camera initialization it is the failure that ended the last
 * attempt. For a failed media load it is how many locations and tracks exist and how many of each
 * are already excluded; a fallback of a type is possible while more than one of that type is left.
 */
package unnamed;

public final class RetryContext {
    public final Object cause;
    public final int locations;
    public final int excludedLocations;
    public final int tracks;
    public final int excludedTracks;

    public RetryContext(Object cause) {
        this.cause = cause;
        this.locations = 0;
        this.excludedLocations = 0;
        this.tracks = 0;
        this.excludedTracks = 0;
    }

    public RetryContext(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.cause = null;
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }

    // Type 1 falls back to another location, type 2 to another track.
    public final boolean allowsAttempt(int type) {
        if (type == 1) {
            return this.locations - this.excludedLocations > 1;
        }
        if (type == 2) {
            return this.tracks - this.excludedTracks > 1;
        }
        return false;
    }
}
