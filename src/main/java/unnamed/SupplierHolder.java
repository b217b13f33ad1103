/*
 * Supplies one dependency on request.
 */
package unnamed;

public interface SupplierHolder {
    Object get();
}
