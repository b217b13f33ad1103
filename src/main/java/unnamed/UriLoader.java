package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Loads an object from a URI, reading through the given input stream.
 */
public interface UriLoader {
    Object loadFromUri(Uri uri, DataSourceInputStream inputStream) throws IOException;
}
