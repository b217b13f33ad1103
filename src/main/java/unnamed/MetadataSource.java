/*
 * The metadata (characteristics) of a camera.
 */
package unnamed;

public interface MetadataSource {
}
