/*
 * Exposes a CameraSettingsProvider through getSource. As a byte source it is opened on a DataSpec,
 * read in chunks until read returns -1, and closed; a source without that role throws
 * UnsupportedOperationException from those methods.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    CameraSettingsProvider getSource();

    default long open(DataSpec dataSpec) throws IOException {
        throw new UnsupportedOperationException();
    }

    default int read(byte[] buffer, int offset, int length) throws IOException {
        throw new UnsupportedOperationException();
    }

    default Uri getUri() {
        throw new UnsupportedOperationException();
    }

    default void close() throws IOException {
        throw new UnsupportedOperationException();
    }
}
