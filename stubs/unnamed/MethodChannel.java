/*
 * Stand-in for the Flutter engine's MethodChannel under the name TaggedHolder creates it by (the
 * host is not served by any registry): a MethodChannelHolder method channel with the given codec;
 * setMethodCallHandler is attachCallHandler.
 */
package unnamed;

public final class MethodChannel extends MethodChannelHolder {
    public MethodChannel(Object messenger, String name, MethodCodec codec) {
        super(messenger, name, codec);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        attachCallHandler(handler);
    }
}
