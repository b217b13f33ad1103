/*
 * The options for falling back after a load error: how many locations there are and how many are
 * excluded, and the same for the channels.
 */
package unnamed;

public final class ChannelCounts {
    public final int locations;
    public final int excludedLocations;
    public final int channels;
    public final int excludedChannels;

    public ChannelCounts(int locations, int excludedLocations, int channels, int excludedChannels) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.channels = channels;
        this.excludedChannels = excludedChannels;
    }
}
