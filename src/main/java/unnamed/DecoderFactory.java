/*
 * Makes the decoder for a metadata format, as media3's MetadataDecoderFactory: isMetadataMime
 * tells whether it has one for the format's MIME type.
 */
package unnamed;

public interface DecoderFactory {
    boolean isMetadataMime(MediaFormat2 format);

    SubtitleDecoder createDecoder(MediaFormat2 format);
}
