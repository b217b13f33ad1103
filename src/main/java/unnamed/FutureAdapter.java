/*
 * Makes a future that a callback completes: the resolver receives the future's FutureCompleter.
 */
package unnamed;

public abstract class FutureAdapter {
    public static CompleterFuture getFuture(BleSession resolver) {
        CompleterFuture future = new CompleterFuture();
        resolver.attachCompleter(new FutureCompleter(future));
        return future;
    }
}
