/*
 * What is known of one camera: its metadata (characteristics).
 */
package unnamed;

public final class CameraDescriptor {
    public final MetadataSource metadata;

    public CameraDescriptor(MetadataSource metadata) {
        this.metadata = metadata;
    }
}
