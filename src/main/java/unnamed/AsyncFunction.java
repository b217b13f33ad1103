/*
 * Turns an input into a future of the output (Guava's AsyncFunction).
 */
package unnamed;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
