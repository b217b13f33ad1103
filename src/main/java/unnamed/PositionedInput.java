/*
 * Reads a data source from a known position: position counts the bytes read so far, and a known
 * length (not -1) ends the input there.
 */
package unnamed;

import java.io.EOFException;

public final class PositionedInput implements DataReader {
    public final DataReader dataSource;
    public long position;
    public final long length;

    public PositionedInput(DataReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        if (this.length != -1L) {
            if (this.position >= this.length) {
                return -1;
            }
            length = (int) Math.min(length, this.length - this.position);
        }
        int count = this.dataSource.read(buffer, offset, length);
        if (count != -1) {
            this.position += count;
        }
        return count;
    }
}
