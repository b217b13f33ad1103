/*
 * Image frame made of three planes built from separate luma and two chroma buffers, each plane
 * given the frame width. The planes array and the dimensions are fixed at construction and
 * returned by the getters.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PlanarFrame extends FrameBase {

    public final ResultListener2[] planes;

    public final int width;
    public final int height;

    public PlanarFrame(FrameInfo frameInfo, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        super(frameInfo);

        // The luma plane passes width first, while the chroma planes pass the buffer first, so
        // different PlaneImpl constructors are chosen.
        PlaneImpl pllane1 = new PlaneImpl(width, y);
        PlaneImpl pllane2 = new PlaneImpl(u, width);
        PlaneImpl pllane3 = new PlaneImpl(v, width);

        planes = new ResultListener2[3];
        planes[0] = pllane1;
        planes[1] = pllane2;
        planes[2] = pllane3;

        this.width = width;
        this.height = height;
    }

    @Override
    public ResultListener2[] getPlanes() {
        // Returns the array itself, so callers share it with this frame.
        return planes;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
