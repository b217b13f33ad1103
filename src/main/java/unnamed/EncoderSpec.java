package unnamed;

/**
 * Adds no members of its own to EncoderTrait.
 */
public interface EncoderSpec extends EncoderTrait {
}
