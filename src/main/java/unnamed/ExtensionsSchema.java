/*
 * The schema of a message's extensions. No message of this program has extensions.
 */
package unnamed;

public class ExtensionsSchema {
}
