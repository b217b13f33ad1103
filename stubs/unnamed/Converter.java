/*
 * Stand-in for the Flutter engine's method-call handler under the name most platform handlers of
 * this app implement (the host is not served by any registry). Handlers name their entry
 * onMethodCall, handleMethodCall, onRequest or onFinished; the defaults pass a call on from one
 * name to the next and round to the first, so a channel that calls either onMethodCall or
 * handleMethodCall reaches whichever one a handler overrides. A call that goes all the way round
 * finds no handler and throws.
 */
package unnamed;

public interface Converter extends MethodHandler {
    @Override
    default void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        handleMethodCall(call, result);
    }

    @Override
    default void handleMethodCall(MultiPurposeHolder call, MethodResult result) {
        onRequest(call, result);
    }

    default void onRequest(MultiPurposeHolder call, MethodResult result) {
        onFinished(call, result);
    }

    default void onFinished(MultiPurposeHolder call, MethodResult result) {
        if (Round.CURRENT.get() == this) {
            throw new UnsupportedOperationException("not a method-call handler");
        }
        Object outer = Round.CURRENT.get();
        Round.CURRENT.set(this);
        try {
            onMethodCall(call, result);
        } finally {
            Round.CURRENT.set(outer);
        }
    }

    /** The handler whose call is going round on this thread. */
    final class Round {
        static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

        private Round() {
        }
    }
}
