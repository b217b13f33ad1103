/*
 * A mutable slot shared between a collector and its caller; value is the last value passed on.
 */
package unnamed;

public final class ResultRef {
    public Object value;
}
