/*
 * Told when an image source has a new image ready to acquire.
 */
package unnamed;

public interface ImageListener {
    void onImageAvailable(ImageSource source);
}
