/*
 * Stand-in for the Flutter engine's method-call handler (the host is not served by any registry):
 * what a method channel hands each incoming call to.
 */
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MultiPurposeHolder call, MethodResult result);
}
