/*
 * The sport update phases under the name SwitchMaps gives them: the SportOperation constants.
 */
package unnamed;

public abstract class UpdatePhase {
    public static final SportOperation PREFLIGHT_READ = SportOperation.PREFLIGHT_READ;
    public static final SportOperation UPDATE_ACK = SportOperation.UPDATE_ACK;
    public static final SportOperation VERIFY_READ = SportOperation.VERIFY_READ;

    public static SportOperation[] values() {
        return SportOperation.values();
    }
}
