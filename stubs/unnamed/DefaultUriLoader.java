/*
 * Stand-in for the HLS playlist parser that SubtitleParserFactory's loader role creates: a full
 * playlist parser would outgrow every caller, and the app plays no HLS streams. It keeps the
 * multivariant and previous playlists it was built with and refuses to parse.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class DefaultUriLoader implements UriLoader {
    public final LoaderConfig loaderConfig;
    public final LoaderOptions loaderOptions;

    public DefaultUriLoader(LoaderConfig loaderConfig, LoaderOptions loaderOptions) {
        this.loaderConfig = loaderConfig;
        this.loaderOptions = loaderOptions;
    }

    @Override
    public Object loadFromUri(Uri uri, DataSourceInputStream inputStream) throws IOException {
        throw new UnsupportedOperationException("HLS playlist parsing is not part of this build: " + uri);
    }
}
