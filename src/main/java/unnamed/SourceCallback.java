/*
 * Connects an output of a capture node to the node: mode 0 is an image reader output, 1 a
 * created image, 2 the secondary output.
 */
package unnamed;

public final class SourceCallback {
    public final int mode;
    public final CaptureNodeHolder node;

    public SourceCallback(int mode, CaptureNodeHolder node) {
        this.mode = mode;
        this.node = node;
    }
}
