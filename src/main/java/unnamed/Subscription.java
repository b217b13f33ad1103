/*
 * A registration that can be cancelled.
 */
package unnamed;

public interface Subscription {
    void cancel();
}
