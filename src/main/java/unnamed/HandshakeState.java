/*
 * The start-up exchange of one connection: whether it has begun and what it produced; both are
 * cleared when the link drops.
 */
package unnamed;

public final class HandshakeState {
    public boolean started;
    public Object result;
}
