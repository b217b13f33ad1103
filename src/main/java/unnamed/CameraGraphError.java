/*
 * Exception holding a numeric camera error and whether a retry follows; toString renders the code
 * through ErrorFormatter.describe.
 */
package unnamed;

public final class CameraGraphError extends CameraException {
	public final int cameraError;
	public final boolean willAttemptRetry;

	@Override
	public final String toString() {
		return name + "(cameraError=" + ErrorFormatter.describe(cameraError) + ", willAttemptRetry=" + willAttemptRetry + ")";
	}

	public CameraGraphError(int i, boolean z) {
		super("GRAPH_ERROR");
		this.cameraError = i;
		this.willAttemptRetry = z;
	}
}
