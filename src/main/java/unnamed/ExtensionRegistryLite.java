/*
 * ExtensionLookup under the name that KeyFormat uses.
 */
package unnamed;

public class ExtensionRegistryLite extends ExtensionLookup {
}
