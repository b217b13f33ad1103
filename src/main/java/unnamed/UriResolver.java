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
        return Uri.parse(URI.create(base).resolve(reference).toString());
    }
}
