/*
 * What the WebView plugin's native objects talk to the Dart side through: the instance manager
 * that knows which native objects the Dart side holds, the messenger and the codec that callback
 * messages are encoded with.
 */
package unnamed;

public final class ProxyRegistrar {
    public final InstanceManager instanceManager;
    public final MessageChannelHost messenger;
    public final PigeonCodec codec;

    public ProxyRegistrar(InstanceManager instanceManager, MessageChannelHost messenger, PigeonCodec codec) {
        this.instanceManager = instanceManager;
        this.messenger = messenger;
        this.codec = codec;
    }

    public PigeonCodec getCodec() {
        return codec;
    }
}
