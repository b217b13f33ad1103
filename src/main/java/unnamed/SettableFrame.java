/*
 * An image handed to an analyzer: the wrapped image with the capture information given here in
 * place of its own. width and height are the image's, and lock guards the crop rect.
 */
package unnamed;

public final class SettableFrame implements CameraImage {
    public final CameraImage image;
    public final Object resolution;
    public final FrameInfo info;
    public final int width;
    public final int height;
    public final Object lock = new Object();

    public SettableFrame(ImageFrame image, Object resolution, FrameInfo info) {
        this.image = (CameraImage) image;
        this.resolution = resolution;
        this.info = info;
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
    }

    @Override
    public final FrameInfo getInfo() {
        return info;
    }

    @Override
    public final int getFormat() {
        return image.getFormat();
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final Plane[] planes() {
        return image.planes();
    }

    @Override
    public final Info getImageInfo() {
        return image.getImageInfo();
    }

    @Override
    public final void close() {
        image.close();
    }
}
