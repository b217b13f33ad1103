/*
 * Stores a network configuration in the shared SdkState, either as given or after decrypting it.
 * Both entry points first make sure SdkState holds an SdkConfig carrying the resolved application
 * context. The encrypted path builds an AES key from the MD5 hex digest of the two key parts and
 * removes two layers of Base64. It then decrypts with AES/ECB and stores the plaintext. If
 * decryption fails, it reports the error and stores nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class NetConfigSender {
    public static final void sendEncryptedConfig(DeviceInfo deviceInfo, Context context, String keyPrefix, String keySuffix, String encodedConfig) {
        String key2;
        String key1;
        Context ctx = context;
        Objects.requireNonNull(ctx, "context");
        Objects.requireNonNull(keyPrefix, "key1");
        Objects.requireNonNull(keySuffix, "key2");
        Objects.requireNonNull(encodedConfig, "netInfo");
        DebugLogger.log("SDK debug:false");
        // The config is created lazily and only once; a later call keeps the existing config and
        // its context.
        if (SdkState.config == null) {
            SdkConfig config = new SdkConfig();
            Context applicationContext = ContextUtil.resolve(ctx);
            config.appContext = applicationContext;
            SdkState.config = config;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("md5");
            Charset charset = CharsetHolder.charset;
            // The key parts are joined before hashing, so the split between prefix and suffix does
            // not matter, only their concatenation.
            String plainText = keyPrefix + keySuffix;
            byte[] bytes = plainText.getBytes(charset);
            byte[] digest = instance.digest(bytes);
            StringBuffer sb = new StringBuffer();
            for (byte value : digest) {
                // Masking turns the signed byte into 0 to 255, and single digits are zero-padded.
                // For example, -1 becomes 255, giving "ff", and 5 gives "05". The digest therefore
                // always yields 32 hex characters.
                int value2 = value & 0xFF;
                if (value2 < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value2));
            }
            String temp = sb.toString();
            key1 = temp;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            key1 = "";
        }
        // Characters 10 to 25 of the hex digest give 16 characters, which become the bytes of the
        // AES key.
        String keyBase64 = key1.substring(10, 26);
        // the config is Base64-encoded twice
        byte[] data4 = Base64.decode(encodedConfig, 0);
        key2 = new String(Objects.requireNonNull(data4), CharsetHolder.charset);
        byte[] data3 = Base64.decode(key2, 0);
        byte[] decrypted;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Objects.requireNonNull(keyBase64.getBytes(CharsetHolder.charset)), "AES"));
            decrypted = cipher.doFinal(data3);
            key2 = new String(decrypted, CharsetHolder.charset);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return;
        }
        if (key2.length() <= 3000) {
            "PPBluetoothKit setNetConfig json: ".concat(key2);
        } else {
            int start = 0;
            while (start < key2.length()) {
                int end = start + 3000;
                if (key2.length() < end) {
                    end = key2.length();
                }
                key2.substring(start, end);
                start = end;
            }
        }
        // The decrypted JSON replaces the stored net config.
        SdkState.setNetConfig(key2);
    }

    public static final void sendConfig(DeviceInfo deviceInfo, Context context, String configJson) {
        Objects.requireNonNull(context, "context");
        if (SdkState.config == null) {
            SdkConfig config = new SdkConfig();
            Context applicationContext = ContextUtil.resolve(context);
            config.appContext = applicationContext;
            SdkState.config = config;
        }
        // The JSON is stored as given, with no decoding or decryption.
        SdkState.setNetConfig(configJson);
    }
}
