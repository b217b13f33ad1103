/*
 * A stream of one track's samples that a renderer reads. readData returns -5 with the format put
 * in the holder, -4 with a sample (or end of stream, flag 4) put in the buffer, or -3 when nothing
 * is ready; read flags are 1 (peek), 2 (format required) and 4 (omit sample data). skipData skips
 * the samples before a position and returns how many it skipped.
 */
package unnamed;

import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(PluginBridge formatHolder, SampleBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
