/*
 * Holds the callback an output is wired to, once the surfaces exist.
 */
package unnamed;

public final class OutputHolder {
    public Object output;
}
