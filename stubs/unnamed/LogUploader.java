/*
 * Stand-in for the Play services transport's Transport (not served by any registry). A transport of
 * encoded events to its factory's destination. No backend to deliver to exists in this program, so
 * upload keeps each event, in order, in pending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LogUploader {
    public final TransportFactoryHandle factory;
    public final EncodingName encoding;
    public final List<EncodedEvent> pending = new ArrayList<>();

    public LogUploader(TransportFactoryHandle factory, EncodingName encoding) {
        this.factory = factory;
        this.encoding = encoding;
    }

    public final synchronized void upload(EncodedEvent event) {
        this.pending.add(event);
    }
}
