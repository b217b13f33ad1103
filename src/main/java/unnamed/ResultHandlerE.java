/*
 * A scale read's answer under the name DeviceCommands creates it by: a ResultHandlerC.
 */
package unnamed;

public final class ResultHandlerE extends ResultHandlerC {
    public ResultHandlerE(MethodResult result, int kind) {
        super(result, kind);
    }
}
