/*
 * Decides whether a frame with the given version and four header values is accepted.
 */
package unnamed;

public interface FramePredicate {
    boolean evaluate(int version, int first, int second, int third, int fourth);
}
