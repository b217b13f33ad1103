/*
 * Holds a required camera host and a camera graph that is assigned later. Reading the graph before
 * it is set fails instead of returning null.
 */
package unnamed;

public final class CameraGraphHolder {
    public final CameraHost cameraHost;
    public CameraGraphInstance cameraGraph;

    public CameraGraphHolder(CameraHost cameraHost) {
        // Rejects a null host at construction with NullPointerException.
        cameraHost.getClass();
        this.cameraHost = cameraHost;
    }

    public final CameraGraphInstance getCameraGraph() {
        CameraGraphInstance graph = this.cameraGraph;
        if (graph != null) {
            return graph;
        } else {
            // Reports the uninitialized "cameraGraph" property when the field is still null.
            ObjectsUtil.throwUninitialized("cameraGraph");
            throw null;
        }
    }
}
