/*
 * Hands out the fixed-size byte blocks that sample data is written into.
 */
package unnamed;

public final class BufferAllocator {
    public final int individualAllocationLength;

    public BufferAllocator(int individualAllocationLength) {
        this.individualAllocationLength = individualAllocationLength;
    }

    public byte[] allocate() {
        return new byte[this.individualAllocationLength];
    }
}
