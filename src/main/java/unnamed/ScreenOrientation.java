/*
 * The device orientations under the name EnumSwitchMaps2 reads them by: the constants of
 * SensorOrientation.
 */
package unnamed;

public final class ScreenOrientation {
    public static final SensorOrientation PORTRAIT_UP = SensorOrientation.PORTRAIT_UP;
    public static final SensorOrientation LANDSCAPE_LEFT = SensorOrientation.LANDSCAPE_LEFT;
    public static final SensorOrientation PORTRAIT_DOWN = SensorOrientation.PORTRAIT_DOWN;
    public static final SensorOrientation LANDSCAPE_RIGHT = SensorOrientation.LANDSCAPE_RIGHT;

    private ScreenOrientation() {
    }

    public static SensorOrientation[] values() {
        return SensorOrientation.values();
    }
}
