/*
 * Stand-in for the lefu scale SDK's search step (the SDK is not served by any registry): the kind
 * of scan (2 for Bluetooth LE) and how long it runs, in milliseconds.
 */
package unnamed;

public final class SearchTask {
    public int type;
    public int duration;
}
