/*
 * Resolves a reference against a base URI, as a browser resolves a link: an absolute reference
 * stands alone, a relative one replaces the base's last path segment.
 */
package unnamed;

import android.net.Uri;

import java.net.URI;

public final class UriResolver {
    public static Uri resolve(String base, String reference) {
        if (base == null || base.isEmpty()) {
            return Uri.parse(reference);
        }
        URI baseUri = URI.create(base);
        if (baseUri.getRawAuthority() != null && baseUri.getRawPath() != null
                && baseUri.getRawPath().isEmpty()) {
            baseUri = URI.create(baseUri.getScheme() + "://" + baseUri.getRawAuthority() + "/"
                    + (baseUri.getRawQuery() != null ? "?" + baseUri.getRawQuery() : "")
                    + (baseUri.getRawFragment() != null ? "#" + baseUri.getRawFragment() : ""));
        }
        return Uri.parse(baseUri.resolve(reference).toString());
    }
}
