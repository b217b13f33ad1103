/*
 * A payload seen as consecutive 6-byte records (kind 0), each a list of its bytes; a short tail
 * forms the last record. ChunkedBytes does the cutting.
 */
package unnamed;

public final class PayloadChunks extends ChunkedBytes {
    public PayloadChunks(int kind, byte[] payload) {
        super(kind, payload);
    }
}
