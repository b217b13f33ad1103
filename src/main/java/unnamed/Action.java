/*
 * Work to perform once, when the caller decides.
 */
package unnamed;

public interface Action {
    void perform();
}
