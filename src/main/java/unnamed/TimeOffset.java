/*
 * A seek map that cannot seek, with a fixed duration, under the name CallbackDispatcher creates it
 * by: a FixedListener.
 */
package unnamed;

public final class TimeOffset extends FixedListener {
    public TimeOffset(long durationUs) {
        super(durationUs);
    }
}
