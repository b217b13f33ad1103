/*
 * Secret key bytes under the name the HMAC key parser creates them by: a KeyMaterial.
 */
package unnamed;

public final class SecretKeyBytes extends KeyMaterial {
    public SecretKeyBytes(int kind, Object value) {
        super(kind, value);
    }
}
