/*
 * Writes encoded audio into a container file at path; outputFormat is the MediaMuxer output format
 * (0 is MPEG-4), and hasAudio tells that the file gets an audio track.
 */
package unnamed;

public final class ContainerFileWriter implements AudioWriter {
    public final int outputFormat;
    public final String path;
    public final boolean hasAudio;

    public ContainerFileWriter(int outputFormat, String path, boolean hasAudio) {
        this.outputFormat = outputFormat;
        this.path = path;
        this.hasAudio = hasAudio;
    }
}
