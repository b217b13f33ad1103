/*
 * Maps the serialized hash number and output prefix type of an HMAC key to its parameters.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Turns serialized HMAC key fields into checked values, throwing GeneralSecurityException for
 * anything it cannot map.
 */
public final class HmacProtoConverter {
    private HmacProtoConverter() {
    }

    public static HashType toHashType(int hash) throws GeneralSecurityException {
        HashType type = HashType.forNumber(hash);
        // A number with no constant and the explicit unknown hash are both refused.
        if (type == null || type == HashType.UNKNOWN_HASH) {
            throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
        return type;
    }

    public static KeyVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return KeyVariant.TINK;
            case CRUNCHY:
                return KeyVariant.CRUNCHY;
            case LEGACY:
                return KeyVariant.LEGACY;
            // RAW keys are the only output prefix type renamed: their tags carry no prefix, hence
            // NO_PREFIX.
            case RAW:
                return KeyVariant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
