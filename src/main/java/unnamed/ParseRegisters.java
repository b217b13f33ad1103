/*
 * The scratch values that a schema's array parse passes between its steps (protobuf's
 * ArrayDecoders.Registers).
 */
package unnamed;

public final class ParseRegisters {
}
