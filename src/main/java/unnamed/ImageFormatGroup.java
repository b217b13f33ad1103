/*
 * The image formats the camera plugin's Flutter side can ask image streams in.
 */
package unnamed;

public enum ImageFormatGroup {
    YUV420,
    JPEG,
    NV21
}
