/*
 * A camera session: the factory that builds its graph and, computed once, the result of creating
 * it (a CameraGraphCreationResult); the holder of its camera graph and its session graph.
 */
package unnamed;

public final class GraphSession {
    public final GraphHandle.Factory graphFactory;
    public final LazyValue creationResult;
    public CameraGraphHolder cameraGraph;
    public Object sessionGraph;

    public GraphSession(GraphHandle.Factory graphFactory, LazyValue creationResult) {
        this.graphFactory = graphFactory;
        this.creationResult = creationResult;
    }
}
