/*
 * Checks an AES key's size: only 16-byte and 32-byte keys are taken; any other size raises
 * GeneralSecurityException without declaring it.
 */
package unnamed;

public final class AesKeyValidator {
    private AesKeyValidator() {
    }

    public static void validateKeySize(int sizeInBytes) {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            ErrorReporter2.failSecurity(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes));
        }
    }
}
