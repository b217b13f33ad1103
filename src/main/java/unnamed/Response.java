/*
 * A response that holds a resource until it is released.
 */
package unnamed;

public interface Response {
    void release();
}
