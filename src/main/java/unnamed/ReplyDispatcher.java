/*
 * Takes the Dart side's answer to a plugin callback message and hands it to the callback (kind 9:
 * a pigeon reply, a list that is empty or holds the result, or [code, message, details] on error).
 */
package unnamed;

public final class ReplyDispatcher implements MessageChannel.Reply {
    public final int kind;
    public final CompletionCallback callback;

    public ReplyDispatcher(int kind, CompletionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        callback.invoke(reply);
    }
}
