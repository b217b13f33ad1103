package unnamed;

import java.io.InputStream;

/**
 * An {@link InputStream} that wraps a {@link DataSource}, opening it on the first read.
 */
public final class DataSourceInputStream extends InputStream {

  public final DataSpec dataSpec;
  public final DataSource dataSource;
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
  public int read() throws co2, jb, py0, q30, rl0, uy1 {
    return read(singleByte, 0, singleByte.length) == -1 ? -1 : singleByte[0] & 0xFF;
  }

  @Override
  public int read(byte[] bytes) throws co2, jb, py0, q30, rl0, uy1 {
    return read(bytes, 0, bytes.length);
  }

  @Override
  public int read(byte[] bytes, int offset, int length) throws co2, jb, py0, q30, rl0, uy1 {
    n63.e(!closed);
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
  public void close() throws jb, py0, q30, rl0, uy1 {
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }
}
