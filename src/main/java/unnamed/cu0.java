/*
 * The operations of a generated protobuf message under the name OperationSwitchMap gives them: the
 * MethodToInvoke constants, as MessageMethod holds them.
 */
package unnamed;

public abstract class cu0 extends MessageMethod {
}
