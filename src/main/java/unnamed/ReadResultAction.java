/*
 * The read result actions under the name SwitchMaps gives them: the ResultAction constants, as
 * ReadResponseAction holds them.
 */
package unnamed;

public abstract class ReadResultAction extends ReadResponseAction {
}
