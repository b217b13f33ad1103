/*
 * Creates, configures and starts the codec that a request describes.
 */
package unnamed;

import java.io.IOException;

public interface CodecFactory {
    ie1 createAdapter(CodecRequest request) throws IOException;
}
