/*
 * A decoder over part of a byte array (protobuf's CodedInputStream on an array). pushLimit narrows
 * what may be read to the next byteLimit bytes and returns the limit it replaced; a negative size,
 * or one that reaches past the current limit, throws InvalidProtocolException.
 */
package unnamed;

public final class CodedInputImpl {
    public final byte[] buffer;
    public final boolean immutable;
    public int position;
    public final int start;
    public final int end;
    public int currentLimit = Integer.MAX_VALUE;

    public CodedInputImpl(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.start = offset;
        this.position = offset;
        this.end = offset + length;
        this.immutable = immutable;
    }

    public final int getTotalBytesRead() {
        return this.position - this.start;
    }

    public final int pushLimit(int byteLimit) throws InvalidProtocolException {
        if (byteLimit < 0) {
            throw new InvalidProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int limit = byteLimit + getTotalBytesRead();
        if (limit < 0) {
            throw new InvalidProtocolException("Protocol message was too large.");
        }
        int oldLimit = this.currentLimit;
        if (limit > oldLimit) {
            throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
        }
        this.currentLimit = limit;
        return oldLimit;
    }
}
