/*
 * Stand-in for the Play services logger's lazy transport supplier (not served by any registry).
 * Makes a LogUploader from a transport factory when first asked (it is LazyValue's initializer).
 * Kind 2 makes one for JSON payloads, kind 3 for protobuf payloads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransportProvider implements Function0 {
    public final TransportFactoryHandle factory;
    public final int kind;

    public TransportProvider(TransportFactoryHandle factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new LogUploader(this.factory, new EncodingName(this.kind == 2 ? "json" : "proto"));
    }
}
