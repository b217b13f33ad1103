/*
 * A repeated float field of a generated lite message.
 */
package unnamed;

public interface gc3 extends EncoderSpec {
}
