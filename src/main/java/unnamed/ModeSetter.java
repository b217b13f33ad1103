/*
 * Hands a mode on to the object it is given.
 */
package unnamed;

public interface ModeSetter {
    void setMode(Object target);
}
