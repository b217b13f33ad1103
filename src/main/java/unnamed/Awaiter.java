/*
 * One waiting caller: the value it is to be resumed with, its continuation, and the subscription
 * that is cancelled once it is resumed.
 */
package unnamed;

public final class Awaiter {
    public final int value;
    public final Subscription subscription;
    public final PendingContinuation continuation;

    public Awaiter(int value, Subscription subscription, PendingContinuation continuation) {
        this.value = value;
        this.subscription = subscription;
        this.continuation = continuation;
    }
}
