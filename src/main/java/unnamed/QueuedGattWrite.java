/*
 * Represents one frame waiting in a write queue: the bytes to send, the key, flag, generation and
 * write type it was queued with, a trace id and enqueue time, and four optional callbacks for
 * success, failure, the send check and submission. Every field is fixed at construction except
 * sentAtMs, which starts at 0 and is set by callers once the frame goes out. equals, hashCode and
 * toString all cover every field, sentAtMs included.
 */
package unnamed;

import java.util.Arrays;

public final class QueuedGattWrite {

    public final long traceId;
    public final long enqueuedAtMs;
    public final int key;
    public final int flag;
    public final byte[] frame;
    public final long generation;
    public final int writeType;
    public final CommandCallback onSuccess;
    public final CompletionCallback onFailure;
    public final CommandCallback maySend;
    public final CommandCallback onSubmitted;
    /**
     * Mutable send time in milliseconds, where 0 means not yet sent. Because equals and hashCode
     * both read it, changing it alters the hash of an instance already held in a hash-based set or
     * map.
     */
    public long sentAtMs;

    /**
     * The frame array is stored as given, not copied, so later changes to the caller's array show
     * in this write.
     */
    public QueuedGattWrite(long traceId, long enqueuedAtMs, int key, int flag, byte[] frame, long generation, int writeType, CommandCallback onSuccess, CompletionCallback onFailure, CommandCallback maySend, CommandCallback onSubmitted) {
        this.traceId = traceId;
        this.enqueuedAtMs = enqueuedAtMs;
        this.key = key;
        this.flag = flag;
        this.frame = frame;
        this.generation = generation;
        this.writeType = writeType;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.maySend = maySend;
        this.onSubmitted = onSubmitted;
        this.sentAtMs = 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QueuedGattWrite)) {
            return false;
        } else {
            QueuedGattWrite other = (QueuedGattWrite) obj;
            return traceId == other.traceId &&
                   enqueuedAtMs == other.enqueuedAtMs &&
                   key == other.key &&
                   flag == other.flag &&
                   Arrays.equals(frame, other.frame) &&
                   generation == other.generation &&
                   writeType == other.writeType &&
                   ObjectsUtil.areEqual(onSuccess, other.onSuccess) &&
                   ObjectsUtil.areEqual(onFailure, other.onFailure) &&
                   ObjectsUtil.areEqual(maySend, other.maySend) &&
                   ObjectsUtil.areEqual(onSubmitted, other.onSubmitted) &&
                   sentAtMs == other.sentAtMs;
        }
    }

    /**
     * Folds the fields into a running value in declaration order with multiplier 31. Each null
     * callback adds 0 before its multiply, so with all four callbacks null those steps only
     * multiply the running value by 31 each. sentAtMs is added last without a further multiply.
     */
    @Override
    public final int hashCode() {
        int result = Long.hashCode(traceId) * 31;
        result = EncodingErrors.hashLong(enqueuedAtMs, result, 31);
        result = EncodingErrors.hashInt(key, result, 31);
        result = EncodingErrors.hashInt(flag, result, 31);
        result = (Arrays.hashCode(frame) + result) * 31;

        int temp = EncodingErrors.hashLong(generation, result, 31);
        temp = EncodingErrors.hashInt(writeType, temp, 31);

        int onSuccessHash = (onSuccess == null) ? 0 : onSuccess.hashCode();
        temp += onSuccessHash;
        temp *= 31;

        int onFailureHash = (onFailure == null) ? 0 : onFailure.hashCode();
        temp += onFailureHash;
        temp *= 31;

        int maySendHash = (maySend == null) ? 0 : maySend.hashCode();
        temp += maySendHash;
        temp *= 31;

        int onSubmittedHash = (onSubmitted == null) ? 0 : onSubmitted.hashCode();
        temp += onSubmittedHash;
        temp *= 31;

        return temp + Long.hashCode(sentAtMs);
    }

    /**
     * Prints the frame contents through Arrays.toString and each callback through its own
     * toString, so absent callbacks appear as null.
     */
    @Override
    public final String toString() {
        String frameStr = Arrays.toString(frame);
        long sentAtMsValue = sentAtMs;
        return "QueuedGattWrite(traceId=" + traceId +
               ", enqueuedAtMs=" + enqueuedAtMs +
               ", key=" + key +
               ", flag=" + flag +
               ", frame=" + frameStr +
               ", generation=" + generation +
               ", writeType=" + writeType +
               ", onSuccess=" + onSuccess +
               ", onFailure=" + onFailure +
               ", maySend=" + maySend +
               ", onSubmitted=" + onSubmitted +
               ", sentAtMs=" + sentAtMsValue + ")";
    }
}
