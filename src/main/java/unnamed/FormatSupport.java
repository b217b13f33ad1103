/*
 * Makes playlist loaders: a default one, or one that knows the multivariant playlist and the
 * previous media playlist.
 */
package unnamed;

public interface FormatSupport {
    UriLoader createLoader(LoaderConfig loaderConfig, LoaderOptions loaderOptions);

    UriLoader createDefaultLoader();
}
