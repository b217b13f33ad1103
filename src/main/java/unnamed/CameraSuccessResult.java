/*
 * Immutable pair of an ActiveCamera and a SessionToken, given out as a CameraResult.
 */
package unnamed;

/** The camera was opened successfully. */
public final class CameraSuccessResult implements CameraResult {
    public final ActiveCamera camera;
    public final SessionToken token;

    public CameraSuccessResult(ActiveCamera camera, SessionToken token) {
        this.camera = camera;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraSuccessResult)) {
            return false;
        }
        CameraSuccessResult other = (CameraSuccessResult) o;
        // Both fields are compared by reference, not with equals, so two results that hold equal
        // but distinct objects are unequal.
        if (camera != other.camera) {
            return false;
        }
        return token == other.token;
    }

    @Override
    public final int hashCode() {
        // The hash is camera.hashCode() * 31 plus token.hashCode(). Objects that are
        // reference-equal always get the same hash, which matches equals.
        int result = camera.hashCode() * 31;
        return token.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + camera + ", token=" + token + ")";
    }
}
