/*
 * Decoder of ID3 tags (application/id3); the predicate, when given, picks the frames to keep.
 */
package unnamed;

public final class Id3Decoder implements SubtitleDecoder {
    public final Object framePredicate;

    public Id3Decoder(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
