/*
 * The extensions a parse may meet (protobuf's ExtensionRegistryLite). No message of this program
 * has extensions, so it holds none.
 */
package unnamed;

public class ExtensionLookup {
}
