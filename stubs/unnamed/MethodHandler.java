/*
 * Stand-in for the Flutter engine's method-call handler under the name some files give it (the
 * host is not served by any registry): handleMethodCall answers one call from the Dart side. It is
 * a MethodCallHandler too, so a method channel can hand calls to it.
 */
package unnamed;

public interface MethodHandler extends MethodCallHandler {
    void handleMethodCall(MultiPurposeHolder call, MethodResult result);

    @Override
    default void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        handleMethodCall(call, result);
    }
}
