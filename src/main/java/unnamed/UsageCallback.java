/*
 * Hears each use of a resource and when the count of uses is reset.
 */
package unnamed;

public interface UsageCallback {
    void onUsage(UsageEvent event);

    void reset();
}
