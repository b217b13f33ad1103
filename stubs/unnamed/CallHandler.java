/*
 * Stand-in for the Flutter engine's method-call handler under the name the step and share
 * handlers implement (the host is not served by any registry). Their entry is handleCall or
 * handleShareCall; the defaults pass a call on from onMethodCall or handleMethodCall to whichever
 * one a handler has.
 */
package unnamed;

public interface CallHandler extends MethodHandler {
    @Override
    default void handleMethodCall(MultiPurposeHolder call, MethodResult result) {
        handleCall(call, result);
    }

    default void handleCall(MultiPurposeHolder call, MethodResult result) {
        handleShareCall(call, result);
    }

    default void handleShareCall(MultiPurposeHolder call, MethodResult result) {
        throw new UnsupportedOperationException("not a method-call handler");
    }
}
