/*
 * The focus state of a camera session.
 */
package unnamed;

public interface FocusSession {
}
