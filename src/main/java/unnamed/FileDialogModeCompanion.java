/*
 * The companion object of FileDialogMode.
 */
package unnamed;

public final class FileDialogModeCompanion {
}
