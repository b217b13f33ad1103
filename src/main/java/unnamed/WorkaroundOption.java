/*
 * A session configuration that works around a device quirk.
 */
package unnamed;

public final class WorkaroundOption extends SessionOption {
    public WorkaroundOption(int kind) {
        super(kind);
    }
}
