/*
 * A width and height as the camera API sends them to the Dart side.
 */
package unnamed;

public final class PlatformSize {
    public Double width;
    public Double height;
}
