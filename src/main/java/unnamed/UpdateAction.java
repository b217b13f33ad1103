/*
 * The update actions under the name SwitchMaps gives them: the ResultAction constants, those of
 * ReadResponseAction and SEND_NEXT_UPDATE.
 */
package unnamed;

public abstract class UpdateAction extends ReadResponseAction {
    public static final ResultAction SEND_NEXT_UPDATE = ResultAction.SEND_NEXT_UPDATE;
}
