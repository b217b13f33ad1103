/*
 * Adapts a DataSource to the InputStream API. Every read overload goes through the three-argument
 * read, which opens the source once and then hands off to it. Two flags track the stream's
 * lifecycle.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that wraps a {@link DataSource}, opening it on the first read.
 */
public final class DataSourceInputStream extends InputStream {

  public final DataSpec dataSpec;
  public final DataSource dataSource;
  /**
   * Reused buffer for the no-argument read, so single-byte reads allocate nothing.
   */
  public final byte[] singleByte;

  public boolean opened;
  public boolean closed;

  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    singleByte = new byte[1];
    opened = false;
    closed = false;
  }

  @Override
  public int read() throws IOException {
    // Masking with 0xFF turns a byte of -1 into 255, so a data byte cannot look like end of
    // stream.
    return read(singleByte, 0, singleByte.length) == -1 ? -1 : singleByte[0] & 0xFF;
  }

  @Override
  public int read(byte[] bytes) throws IOException {
    return read(bytes, 0, bytes.length);
  }

  @Override
  public int read(byte[] bytes, int offset, int length) throws IOException {
    // Checked before opening, so a read after close never opens the source.
    Checks.checkState(!closed);
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }

    int readLength = dataSource.read(bytes, offset, length);
    if (readLength == -1) {
      return -1;
    }

    return readLength;
  }

  @Override
  public void close() throws IOException {
    // A second close does not close the source again.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }
}
