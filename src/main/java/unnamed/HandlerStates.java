/*
 * What a channel's close-handler slot holds besides a handler: HANDLER_PENDING once the channel
 * closed with no handler registered, HANDLER_INVOKED once a handler was called.
 */
package unnamed;

public abstract class HandlerStates {
    public static final Marker HANDLER_PENDING = new MarkerSymbol("CLOSE_HANDLER_CLOSED");
    public static final Marker HANDLER_INVOKED = new MarkerSymbol("CLOSE_HANDLER_INVOKED");
}
