/*
 * The frames of one PCM playback session: the track's buffer capacity and how many frames have
 * been written to the track so far.
 */
package unnamed;

public final class PlaybackBuffer {
    public final int capacityFrames;
    public long framesWritten;

    public PlaybackBuffer(int capacityFrames) {
        this.capacityFrames = capacityFrames;
    }
}
