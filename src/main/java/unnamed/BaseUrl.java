/*
 * A base URL that a media representation is served from.
 */
package unnamed;

public final class BaseUrl {
    public final String url;

    public BaseUrl(String url) {
        this.url = url;
    }
}
