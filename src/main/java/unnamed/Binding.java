/*
 * The binding a ProviderSupplier makes values for.
 */
package unnamed;

public interface Binding {
}
