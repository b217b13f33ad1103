/*
 * A camera output's mirror mode, one of OutputConfiguration.MIRROR_MODE_* (0 auto, 1 none,
 * 2 horizontal, 3 vertical).
 */
package unnamed;

public final class MirrorMode implements StreamMirrorMode {
    public final int value;

    public MirrorMode(int value) {
        this.value = value;
    }

    public static String nameOf(int value) {
        return "MirrorMode(value=" + value + ')';
    }

    @Override
    public final String toString() {
        return nameOf(this.value);
    }
}
