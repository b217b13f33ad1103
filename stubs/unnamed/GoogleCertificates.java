/*
 * Stand-in for Play services' set of Google signing certificates (Play services is not served by
 * any registry, and the certificates are Google's). It holds one all-zero certificate that no
 * package is signed with, so no package passes as Google-signed.
 */
package unnamed;

public final class GoogleCertificates {
    public static final GoogleCertificateStub[] allowed = {new PacketBytes(new byte[25])};

    private GoogleCertificates() {
    }
}
