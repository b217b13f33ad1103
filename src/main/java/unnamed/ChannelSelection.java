/*
 * The channels (tracks) of a selection, each with the time until which it stays excluded; a
 * channel is counted active while that time lies ahead.
 */
package unnamed;

public final class ChannelSelection {
    public final int[] channels;
    public final long[] excludedUntilMs;

    public ChannelSelection(int[] channels) {
        this.channels = channels;
        this.excludedUntilMs = new long[channels.length];
    }

    public final boolean isActive(long nowMs, int channel) {
        return this.excludedUntilMs[channel] > nowMs;
    }
}
