/*
 * Supplies one of two values taken from the session's camera graph creation result, chosen by
 * variant when get is called.
 */
package unnamed;

public final class CameraGraphSupplier implements GraphSupplier {
    public final int variant;
    public final GraphSession owner;

    public CameraGraphSupplier(GraphSession session, int variant) {
        this.variant = variant;
        this.owner = session;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        GraphSession session = this.owner;
        // Variant 0 builds a new graph handle from the result's config through the session's
        // graphFactory. Any other variant returns the stored stream config map.
        switch (i) {
            case 0:
                return (GraphHandle) session.graphFactory.create(((CameraGraphCreationResult) session.creationResult.getValue()).config);
            default:
                return ((CameraGraphCreationResult) session.creationResult.getValue()).streamConfigMap;
        }
    }
}
