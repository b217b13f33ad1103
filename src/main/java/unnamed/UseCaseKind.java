/*
 * The camera use case types under the name EnumSwitchMaps reads them by: the constants of
 * CameraUseCaseType.
 */
package unnamed;

public final class UseCaseKind {
    public static final CameraUseCaseType IMAGE_CAPTURE = CameraUseCaseType.IMAGE_CAPTURE;
    public static final CameraUseCaseType PREVIEW = CameraUseCaseType.PREVIEW;
    public static final CameraUseCaseType IMAGE_ANALYSIS = CameraUseCaseType.IMAGE_ANALYSIS;
    public static final CameraUseCaseType VIDEO_CAPTURE = CameraUseCaseType.VIDEO_CAPTURE;
    public static final CameraUseCaseType STREAM_SHARING = CameraUseCaseType.STREAM_SHARING;

    private UseCaseKind() {
    }

    public static CameraUseCaseType[] values() {
        return CameraUseCaseType.values();
    }
}
