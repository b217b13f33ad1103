/*
 * Sets up the Tink serializers and parsers for the AesCtrHmacAeadKey type URL, and maps protocol
 * enum values to AES-CTR-HMAC variants and hash types. Both mappers throw GeneralSecurityException
 * for any value they do not list, and the message reports that value's number.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class HmacSha256AesCtrKeyTemplates {
  public static final ParametersSerializer keyManager;

  public static final ParametersParser keyFactory;

  public static final KeySerializer keyTypeManager;

  public static final KeyParser keyTemplateFactory;

  static {
    Bytes typeUrl =
        KeyHelpers.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
    keyManager = new ParametersSerializer(AesCtrHmacParameters.class);
    keyFactory = new ParametersParser(typeUrl);
    keyTypeManager = new KeySerializer(AesCtrHmacKey.class);
    Errors parseFunction = new Errors(8);
    keyTemplateFactory = new KeyParser(typeUrl, parseFunction);
  }

  public static AesCtrHmacVariant toOutputPrefixFormat(OutputPrefixType format)
      throws GeneralSecurityException {
    // LEGACY and CRUNCHY both become CRUNCHY, so the mapping cannot be inverted for those two. A
    // null format throws NullPointerException from the switch.
    switch (format) {
      case TINK:
        return AesCtrHmacVariant.TINK;
      case LEGACY: // fall through
      case CRUNCHY:
        return AesCtrHmacVariant.CRUNCHY;
      case RAW:
        return AesCtrHmacVariant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + format.getNumber());
    }
  }

  public static AesCtrHmacHashType toHashFormat(HashType format)
      throws GeneralSecurityException {
    // Only the five SHA variants are accepted, and any other hash type ends in the exception
    // below.
    switch (format) {
      case SHA1:
        return AesCtrHmacHashType.SHA1;
      case SHA224:
        return AesCtrHmacHashType.SHA224;
      case SHA256:
        return AesCtrHmacHashType.SHA256;
      case SHA384:
        return AesCtrHmacHashType.SHA384;
      case SHA512:
        return AesCtrHmacHashType.SHA512;
      default:
        throw new GeneralSecurityException("Unable to parse HashType: " + format.getNumber());
    }
  }
}
