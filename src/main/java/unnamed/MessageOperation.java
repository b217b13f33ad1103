/*
 * The operations of a generated protobuf message under the name that its switch tables give them:
 * the MethodToInvoke constants, as MessageMethod holds them.
 */
package unnamed;

public abstract class MessageOperation extends MessageMethod {
}
