/*
 * Stand-in for the lefu scale SDK's battery callback (the SDK is not served by any registry): the
 * level read and 0 when it was accepted, 1 when it was out of range.
 */
package unnamed;

public interface SignalCallback {
    void onSignal(int level, int state);
}
