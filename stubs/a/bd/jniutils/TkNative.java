// Stand-in for the native library libtk.so (TokenUtils.paramsToken / publicKey) written in Java; stubs/native/tk.c binds the JNI names to it.
package a.bd.jniutils;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * libtk's two calls: publicKey() gives the RSA public key (Base64 X.509) that TokenUtils encrypts each
 * request's AES token with; paramsToken(params) gives an HMAC-SHA256 (hex) of the params. The key pair
 * and the HMAC key are made once per process; a stand-in server in the same process reads the private
 * half with privateKey() (to decrypt "ki") and checks a params token with paramsToken.
 */
public final class TkNative {
    private static final KeyPair KEYS = newKeyPair();
    private static final byte[] HMAC_KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(HMAC_KEY);
    }

    private TkNative() {
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String publicKey() {
        return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());
    }

    public static PrivateKey privateKey() {
        return KEYS.getPrivate();
    }

    public static String paramsToken(String params) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(HMAC_KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(params.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
