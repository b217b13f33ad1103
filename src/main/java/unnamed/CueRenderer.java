/*
 * Stand-in for the player's image renderer (a renderer is not rebuilt here), built with the decoder
 * settings it would decode with.
 */
package unnamed;

public final class CueRenderer implements PlaybackRenderer {
    public final DecoderDefaults decoderDefaults;

    public CueRenderer(DecoderDefaults decoderDefaults) {
        this.decoderDefaults = decoderDefaults;
    }
}
