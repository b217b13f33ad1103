/*
 * The camera component's providers, each giving its part on request, the guard run before the
 * camera is used, and the provisioning info of the camera.
 */
package unnamed;

public final class ComponentRegistry {
    public GraphSupplier processor;
    public GraphSupplier scopeHolder;
    public GraphSupplier zoomSource;
    public GraphSupplier imageSource;
    public GraphSupplier videoUsage;
    public GraphSupplier focusSource;
    public GraphSupplier cameraInfo;
    public GraphSupplier metadataSource;
    public GraphSupplier previewSource;
    public GraphSupplier focusSession;
    public final Guard cameraGuard = new Guard();
    public ProvisioningInfo provisioningInfo;

    public ProvisioningInfo resolve() {
        return provisioningInfo;
    }

    /** Marks the camera as set up before its parts are used. */
    public static final class Guard {
        public boolean initialized;

        public void init() {
            initialized = true;
        }
    }
}
