/*
 * Stand-in for the lefu scale SDK's Apple Wi-Fi callback holder (the SDK is not served by any
 * registry): the callback of the configuration in progress.
 */
package unnamed;

public final class CallbackHolder {
    public static volatile CallbackHolder instance;

    public Object callback;
}
