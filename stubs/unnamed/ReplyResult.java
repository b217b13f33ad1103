/*
 * Stand-in for the Flutter engine's reply to one incoming method call (the host is not served by
 * any registry). Kind 1: the holder is the channel's incoming-call handler (a MultiPurposeHolder
 * with the MethodChannelHolder in secondary); each answer is encoded with that channel's codec and
 * handed to the binary reply, and notImplemented replies null.
 */
package unnamed;

public final class ReplyResult implements MethodResult {
    public final int kind;
    public final MultiPurposeHolder holder;
    public final BinaryReplyHandler reply;

    public ReplyResult(int kind, MultiPurposeHolder holder, BinaryReplyHandler reply) {
        this.kind = kind;
        this.holder = holder;
        this.reply = reply;
    }

    private MethodCodec codec() {
        return ((MethodChannelHolder) holder.secondary).codec;
    }

    @Override
    public void success(Object result) {
        reply.onReply(codec().encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply.onReply(codec().encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        reply.onReply(null);
    }
}
