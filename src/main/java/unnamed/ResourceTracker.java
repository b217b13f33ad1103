/*
 * Records the producers a capture owns.
 */
package unnamed;

public final class ResourceTracker {
    private ResourceTracker() {
    }

    public static void track(SurfaceSettings settings, Object producer) {
        settings.producers.add(producer);
    }
}
