/*
 * The data source a media chunk loads from: a DataSource in its byte source role.
 */
package unnamed;

public interface ChunkDataSource extends DataSource {
    @Override
    default CameraSettingsProvider getSource() {
        throw new UnsupportedOperationException();
    }
}
