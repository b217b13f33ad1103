/*
 * What an audio encoder needs of the codec, as AudioFormatFactory reports it: a kind and a level
 * (for AAC, 5 for ELD, 4 for HE and 3 otherwise).
 */
package unnamed;

public final class EncoderCapabilities {
    public final int kind;
    public final int level;

    public EncoderCapabilities(int kind, int level) {
        this.kind = kind;
        this.level = level;
    }
}
