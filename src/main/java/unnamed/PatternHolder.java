/*
 * A value that a suspended operation keeps in its SuspendContinuation until it goes on.
 */
package unnamed;

public interface PatternHolder {
}
