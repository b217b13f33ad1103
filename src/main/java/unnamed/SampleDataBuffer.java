/*
 * The sample bytes of a MediaSampleQueue, written at the end and addressed by absolute position
 * (bytes written since the start). They are kept in blocks from the allocator;
 * discardDownstreamTo frees the blocks that end at or before a position.
 */
package unnamed;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class SampleDataBuffer {
    public final BufferAllocator allocator;
    public final ArrayList<byte[]> blocks = new ArrayList<>();
    /** Absolute position of the first byte of the first kept block. */
    public long firstBlockPosition;
    public long totalBytesWritten;

    public SampleDataBuffer(BufferAllocator allocator) {
        this.allocator = allocator;
    }

    // The block the next byte goes to, allocated when the last one is full.
    private byte[] writeBlock() {
        int size = this.allocator.individualAllocationLength;
        long end = this.firstBlockPosition + (long) this.blocks.size() * size;
        if (this.totalBytesWritten == end) {
            this.blocks.add(this.allocator.allocate());
        }
        return this.blocks.get(this.blocks.size() - 1);
    }

    private int writeOffset() {
        return (int) ((this.totalBytesWritten - this.firstBlockPosition) % this.allocator.individualAllocationLength);
    }

    public void append(FixedList data, int length) {
        while (length > 0) {
            byte[] block = writeBlock();
            int offset = writeOffset();
            int count = Math.min(length, block.length - offset);
            data.readBytes(block, offset, count);
            this.totalBytesWritten += count;
            length -= count;
        }
    }

    // Reads at most length bytes (up to the end of the current block); -1 at the end of input.
    public int appendFrom(DataReader input, int length, boolean allowEndOfInput) throws EOFException, ParserError, DrmError, DecodeError, ExtractorError, ProtocolError, ExtractionError {
        byte[] block = writeBlock();
        int offset = writeOffset();
        int count = input.read(block, offset, Math.min(length, block.length - offset));
        if (count == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        this.totalBytesWritten += count;
        return count;
    }

    public void readTo(long position, ByteBuffer target, int length) {
        int size = this.allocator.individualAllocationLength;
        while (length > 0) {
            long relative = position - this.firstBlockPosition;
            byte[] block = this.blocks.get((int) (relative / size));
            int offset = (int) (relative % size);
            int count = Math.min(length, size - offset);
            target.put(block, offset, count);
            position += count;
            length -= count;
        }
    }

    // -1 frees nothing.
    public void discardDownstreamTo(long position) {
        if (position == -1L) {
            return;
        }
        int size = this.allocator.individualAllocationLength;
        while (!this.blocks.isEmpty() && this.firstBlockPosition + size <= position
                && this.firstBlockPosition + size <= this.totalBytesWritten) {
            this.blocks.remove(0);
            this.firstBlockPosition += size;
        }
    }
}
