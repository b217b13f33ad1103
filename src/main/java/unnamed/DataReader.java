/*
 * Reads bytes in order: read fills up to length bytes at offset and returns how many it read, or
 * -1 at the end of the input.
 */
package unnamed;

import java.io.EOFException;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError;
}
