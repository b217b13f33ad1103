/*
 * Shifts a 16-byte block left by one bit across byte boundaries.
 */
package unnamed;

public abstract class GaloisDoubler {
	// Doubles a 16-byte block in GF(2^128), reducing with 0x87.
	public static byte[] doubleBlock(byte[] block) {
		if (block.length == 16) {
			byte[] doubled = new byte[16];

			for (int i = 0; i < 16; i++) {
				doubled[i] = (byte) ((block[i] << 1) & 0xFE);

				if (i < 15) {
					doubled[i] |= (byte) ((block[i + 1] >> 7) & 1);
				}
			}

			// block[0] >> 7 sign-extends to -1 or 0, so the constant is applied only when the top
			// bit was set.
			doubled[15] ^= (byte) ((block[0] >> 7) & 0x87);

			return doubled;
		}
		LocationMethodHandler.failArgument("value must be a block.");
		return null;
	}
}
