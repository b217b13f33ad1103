/*
 * Supplies the values a kind-7 PluginController's flow emits.
 */
package unnamed;

public interface SupplierSource {
}
