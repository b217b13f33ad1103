/*
 * Wraps a chunk's data source and counts the bytes read through it. open reaches the spec's
 * position by reading past the bytes before it, since the source opens at the start of the URI;
 * it returns the spec's length (-1 when unknown). I/O failures come out as ParserError (reason
 * 2000, unspecified).
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;

public final class CountingDataSource implements DataReader, Closeable {
    public final ChunkDataSource upstream;
    public long bytesRead;

    public CountingDataSource(ChunkDataSource upstream) {
        this.upstream = upstream;
    }

    public long open(ChunkDataSpec dataSpec) throws EOFException, ParserError {
        try {
            this.upstream.open(new DataSpec(dataSpec.uri));
            byte[] skipped = new byte[4096];
            long toSkip = dataSpec.position;
            while (toSkip > 0) {
                int count = this.upstream.read(skipped, 0, (int) Math.min(skipped.length, toSkip));
                if (count == -1) {
                    throw new EOFException();
                }
                toSkip -= count;
            }
        } catch (ParserError | EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new ParserError(e, 2000);
        }
        return dataSpec.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws ParserError {
        int count;
        try {
            count = this.upstream.read(buffer, offset, length);
        } catch (ParserError e) {
            throw e;
        } catch (IOException e) {
            throw new ParserError(e, 2000);
        }
        if (count != -1) {
            this.bytesRead += count;
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }
}
