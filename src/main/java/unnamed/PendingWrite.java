/*
 * One queued PCM chunk, the count of its bytes already written, and the call result answered
 * once the chunk has been written or the playback is released.
 */
package unnamed;

public final class PendingWrite {
    public final byte[] bytes;
    public final CallResult result;
    public int offset;

    public PendingWrite(byte[] bytes, CallResult result) {
        this.bytes = bytes;
        this.result = result;
    }
}
