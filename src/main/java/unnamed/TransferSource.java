/*
 * A DataSource in its byte source role whose transfers registered TransferMonitors observe.
 */
package unnamed;

public interface TransferSource extends DataSource {
    void addListener(TransferMonitor transferMonitor);

    @Override
    default CameraSettingsProvider getSource() {
        throw new UnsupportedOperationException();
    }
}
