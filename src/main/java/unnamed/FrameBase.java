/*
 * An image frame with its frame info (tags, timestamp, rotation, sensor matrix, flash state);
 * subclasses give its size and its planes.
 */
package unnamed;

public abstract class FrameBase implements ImageFrame {
    public final FrameInfo info;

    public FrameBase(FrameInfo info) {
        this.info = info;
    }

    @Override
    public FrameInfo getInfo() {
        return info;
    }

    public abstract ResultListener2[] getPlanes();

    public abstract int getWidth();

    public abstract int getHeight();
}
