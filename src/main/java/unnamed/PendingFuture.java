/*
 * A future that completes later, under the name CallbackDispatcher casts to; PendingResult is one.
 */
package unnamed;

public interface PendingFuture extends ListenableFuture {
}
