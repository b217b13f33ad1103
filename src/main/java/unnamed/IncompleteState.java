/*
 * The state of a job that has not completed yet: whether it is active, and the list of its
 * completion handlers.
 */
package unnamed;

public interface IncompleteState {
    boolean isActive();

    NodeList getList();
}
