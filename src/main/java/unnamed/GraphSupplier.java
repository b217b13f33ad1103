/*
 * Supplies a value of the camera graph each time get is called.
 */
package unnamed;

public interface GraphSupplier extends CommandCallback {
    @Override
    Object get();
}
