/*
 * Turns an input into a future of the output.
 */
package unnamed;

public interface h01 {
    ListenableFuture apply(Object input);
}
