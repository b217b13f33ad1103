/*
 * Exposes a CameraSettingsProvider through getSource, the interface's single method.
 */
package unnamed;

public interface DataSource {
    CameraSettingsProvider getSource();
}
