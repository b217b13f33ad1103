/*
 * Creates, configures and starts the codec that a request describes.
 */
package unnamed;

import java.io.IOException;

public interface CodecFactory {
    CodecAdapter createAdapter(CodecRequest request) throws IOException;
}
