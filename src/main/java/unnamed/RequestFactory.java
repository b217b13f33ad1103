/*
 * Builds the data specification for loading one sample. The sample reference is resolved against
 * the given server, the byte range comes from the sample's start and length, and no headers are
 * used. Its implementors create requests for a lookup, or a default one.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public interface RequestFactory {
  RequestHandle createRequest(Lookup lookup, Options options);

  RequestHandle createDefaultRequest();

  static DataSpecification buildRequest(
      LoadRequest request, String server, Sample sample, int networkType) {
    Map<String, String> headers = Collections.EMPTY_MAP;
    Uri uri = UriResolver.resolve(server, sample.reference);
    long offset = sample.start;
    long length = sample.length;
    String key = request.getCacheKey();
    // Without an explicit cache key, the key is the reference resolved against the first base URL,
    // not against server. This way the same sample gets the same key whichever server it is loaded
    // from.
    if (key == null) {
      key = UriResolver.resolve(((BaseUrl) request.baseUrls.get(0)).url, sample.reference).toString();
    }
    Assertions.checkNotNull("The uri must be set.", uri);
    return new DataSpecification(uri, 1, null, headers, offset, length, key, networkType);
  }
}
