/*
 * A nested message of SettingsMessage; none of its fields is read.
 */
package unnamed;

public final class NestedSettings {
}
