/*
 * The read result actions under the name SwitchMaps gives them: the ResultAction constants.
 */
package unnamed;

public abstract class ReadResultAction {
    public static final ResultAction IGNORE = ResultAction.IGNORE;
    public static final ResultAction SEND_READ = ResultAction.SEND_READ;
    public static final ResultAction COMPLETE = ResultAction.COMPLETE;
    public static final ResultAction FAIL = ResultAction.FAIL;

    public static ResultAction[] values() {
        return ResultAction.values();
    }
}
