/*
 * The options a stream controller has until others are set: one shared, empty set.
 */
package unnamed;

public final class DefaultStreamOptions implements StreamOptions {
    public static final DefaultStreamOptions INSTANCE = new DefaultStreamOptions();

    private DefaultStreamOptions() {
    }
}
