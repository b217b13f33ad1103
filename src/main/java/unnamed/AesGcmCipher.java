/*
 * Keeps an AES key for GCM use and builds the parameter spec for each IV. The constructor first
 * needs the BoringCrypto-backed FIPS check to pass, then checks the key length before wrapping the
 * raw bytes as an AES SecretKeySpec.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher {
    public static final FipsCompatibility FIPS_COMPATIBILITY = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
    public static final InstanceFactory INSTANCE_FACTORY = new InstanceFactory(5);
    public final SecretKeySpec keySpec;
    public final boolean enabled;

    public AesGcmCipher(byte[] key) {
        if (!FIPS_COMPATIBILITY.isCompatible()) {
            LocationMethodHandler.failSecurity("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        AesKeyValidator.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, "AES");
        this.enabled = true;
    }

    public static AlgorithmParameterSpec parameterSpec(byte[] iv) {
        Integer num;
        int length = iv.length;
        int nextId = KeyIdGenerator.nextId;
        // Android is detected from the java.vendor property, and SDK_INT is read only there. On
        // any other JVM num stays null, so the GCMParameterSpec branch is taken.
        String property = System.getProperty("java.vendor");
        if (Objects.equals(property, "The Android Project")) {
            num = Integer.valueOf(Build.VERSION.SDK_INT);
        } else {
            num = null;
        }
        // Old Android releases lack GCMParameterSpec
        if (num != null && num.intValue() <= 19) {
            return new IvParameterSpec(iv, 0, length);
        }
        // 128 is the authentication tag length in bits, and the whole iv array is used from offset
        // 0.
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
