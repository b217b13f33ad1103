/*
 * Sets up the Tink serializers and parsers for the AesEaxKey type URL, and maps output prefix
 * types to AES-EAX variants.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesEaxKeyTemplates {
  public static final ParametersSerializer keyManager;

  public static final ParametersParser keyFactory;

  public static final KeySerializer keyTypeManager;

  public static final KeyParser keyTemplateFactory;

  static {
    Bytes typeUrl =
        KeyHelpers.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey");
    keyManager = new ParametersSerializer(AesEaxParameters.class);
    keyFactory = new ParametersParser(typeUrl);
    keyTypeManager = new KeySerializer(AesEaxKey.class);
    Errors parseFunction = new Errors(9);
    keyTemplateFactory = new KeyParser(typeUrl, parseFunction);
  }

  public static AesEaxVariant toOutputPrefixFormat(OutputPrefixType format)
      throws GeneralSecurityException {
    // LEGACY and CRUNCHY both map to CRUNCHY, and RAW maps to NO_PREFIX. Anything else throws
    // GeneralSecurityException with the enum's number, and a null format throws
    // NullPointerException from the switch.
    switch (format) {
      case TINK:
        return AesEaxVariant.TINK;
      case LEGACY: // fall through
      case CRUNCHY:
        return AesEaxVariant.CRUNCHY;
      case RAW:
        return AesEaxVariant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + format.getNumber());
    }
  }
}
