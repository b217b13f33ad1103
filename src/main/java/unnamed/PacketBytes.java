package unnamed;

import java.util.Arrays;

/**
 * Certificate data that keeps the full byte array; the superclass receives its first 25 bytes.
 */
public final class PacketBytes extends GoogleCertificateStub {

    public final byte[] bytes;

    public PacketBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public byte[] getCertBytes() {
        return this.bytes;
    }
}
