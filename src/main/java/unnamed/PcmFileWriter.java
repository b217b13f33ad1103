/*
 * Writes raw PCM audio, as is, into the file at path.
 */
package unnamed;

public final class PcmFileWriter implements AudioWriter {
    public final String path;

    public PcmFileWriter(String path) {
        this.path = path;
    }
}
