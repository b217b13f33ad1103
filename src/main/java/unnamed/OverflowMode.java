/*
 * What a buffered flow does when its buffer is full: suspend the sender, or drop the oldest or
 * the latest value.
 */
package unnamed;

public enum OverflowMode {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
