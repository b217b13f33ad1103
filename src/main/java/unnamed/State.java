/*
 * The state of a continuation that has not completed yet.
 */
package unnamed;

public interface State {
}
