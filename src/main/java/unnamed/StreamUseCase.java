/*
 * A camera output stream's use case, one of CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_*.
 */
package unnamed;

public final class StreamUseCase implements StreamUseCaseKind {
    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "StreamUseCase(value=" + this.value + ')';
    }
}
