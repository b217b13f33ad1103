/*
 * Writes PCM audio into the file at path in whole frames of frameSize bytes (channels * 2 for
 * 16-bit samples).
 */
package unnamed;

public final class FramedFileWriter implements AudioWriter {
    public final String path;
    public final int frameSize;

    public FramedFileWriter(String path, int frameSize) {
        this.path = path;
        this.frameSize = frameSize;
    }
}
