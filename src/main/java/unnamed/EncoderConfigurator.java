/*
 * Registers the encoders it knows with an EncoderBuilder.
 */
package unnamed;

public interface EncoderConfigurator {
    void configure(EncoderBuilder builder);
}
