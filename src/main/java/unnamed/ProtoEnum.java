/*
 * An enum value that is written as its protobuf number rather than its ordinal.
 */
package unnamed;

public interface ProtoEnum {
    int number();
}
