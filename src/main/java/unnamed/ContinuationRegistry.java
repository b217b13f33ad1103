/*
 * Keeps waiting callers: register adds one, dispatchEvent cancels a subscription that waiters
 * hold, and closeAll resumes every waiter and forgets them.
 */
package unnamed;

public interface ContinuationRegistry {
    void closeAll();

    void register(int result, Subscription subscription, PendingContinuation continuation);

    void dispatchEvent(Subscription subscription);
}
