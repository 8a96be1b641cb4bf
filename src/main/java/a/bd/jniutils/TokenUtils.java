/*
 * Builds encrypted request envelopes and decrypts their replies. createToken makes a random
 * 32-character token and caches it under a unique timestamp. It RSA-encrypts the whole token with
 * a public key from native code, AES-encrypts the payload with the token's halves as key and IV,
 * and returns the JSON envelope with that timestamp. decryptData later finds the token by
 * timestamp and reverses the AES step; both methods lock the instance they run on.
 */
package a.bd.jniutils;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Keep;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.text.Charsets;

import kotlin.collections.CollectionsKt;

public final class TokenUtils {
    public static final TokenUtils INSTANCE = new TokenUtils();
    public static final int MAX_CACHE_SIZE;
    /**
     * Insertion-ordered, so the first key is always the oldest cached token.
     */
    public static final LinkedHashMap<Long, String> tokenCache;

    @Keep
    private final native String paramsToken(String p0);

    @Keep
    private final native String publicKey();

    static {
        // A failed load is only printed. encryptWithPublicKey and buildParamsToken retry through
        // ReLinker when a native call throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("tk");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        MAX_CACHE_SIZE = 20;
        tokenCache = new LinkedHashMap<>();
    }

    public static Pair<String, Long> createToken(TokenUtils this_, Context context, String data) {
        try {
            Pair<String, Long> token = null;
            // decryptData locks the same monitor when called on this instance, so cache reads and
            // writes never interleave.
            synchronized (this_) {
                Intrinsics.checkNotNullParameter(context, "context");
                long timestamp = System.currentTimeMillis();
                while (tokenCache.containsKey(Long.valueOf(timestamp))) {
                    timestamp++;
                }
                // 24 random bytes as 32 URL-safe Base64 characters: 96 random bits in each half.
                byte[] tokenBytes = new byte[24];
                new SecureRandom().nextBytes(tokenBytes);
                String tokenStr = Base64.encodeToString(tokenBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                LinkedHashMap<Long, String> linkedHashMap = tokenCache;
                // Once the cache holds MAX_CACHE_SIZE (20) entries, one existing key is removed
                // before inserting. A token created in a millisecond already used as a key gets
                // the next unused timestamp instead.
                if (linkedHashMap.size() > MAX_CACHE_SIZE - 1) {
                    Set keys = linkedHashMap.keySet();
                    Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                    // The first key in insertion order is the earliest cached token, so eviction
                    // drops that token, and its reply can no longer be decrypted.
                    Long l = (Long) CollectionsKt.firstOrNull(keys);
                    if (l != null) {
                        linkedHashMap.remove(Long.valueOf(l.longValue()));
                    }
                }
                linkedHashMap.put(Long.valueOf(timestamp), tokenStr);
                JSONObject json = new JSONObject();
                json.put("rv", 1);
                // The full token goes under "ki". A null result, meaning no public key text was
                // available, returns null, while the token stays cached.
                java.lang.String evpKey = this_.encryptWithPublicKey(context, tokenStr);
                if (evpKey != null) {
                    json.put("ki", evpKey);
                    // URL-safe Base64 uses only ASCII characters, so each 16-character half
                    // becomes exactly 16 UTF-8 bytes, an AES-128 key or a CBC IV.
                    String key = tokenStr.substring(0, 16);
                    Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
                    String iv = tokenStr.substring(16, 32);
                    Intrinsics.checkNotNullExpressionValue(iv, "substring(...)");
                    java.lang.String encryptedData = aesEncrypt(data, key, iv);
                    if (encryptedData != null) {
                        json.put("data", encryptedData);
                        java.lang.String encryptedToken = json.toString();
                        Intrinsics.checkNotNullExpressionValue(encryptedToken, "toString(...)");
                        // For example, a token made at 1000 ms while 1000 is already cached is
                        // stored and returned under 1001, and that Long is what decryptData needs.
                        token = new Pair<>(encryptedToken, Long.valueOf(timestamp));
                    }
                }
                return token;
            }
        } catch (Throwable throwable) {
            // Checked exceptions from key and cipher setup reach the caller unchanged. sneakyThrow
            // never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // The request code's names for createToken: BaseViewModel calls sign on INSTANCE, the jobs call encrypt.
    public final Pair<String, Long> sign(Context context, String data) {
        return createToken(this, context, data);
    }

    public static Pair<String, Long> encrypt(Context context, String data) {
        return createToken(INSTANCE, context, data);
    }

    /**
     * Gets the key text from native publicKey(); if that method is not linked, it loads "tk"
     * through ReLinker and retries once. A null context at that point throws
     * IllegalArgumentException. Empty or null key text returns null.
     */
    public final String encryptWithPublicKey(Context context, String str) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String publicKeyStr;
        PublicKey publicKey = null;
        try {
            publicKeyStr = publicKey();
        } catch (UnsatisfiedLinkError e) {
            ReLinkerInstance loader = ReLinker.log(null);
            if (context == null) {
                throw new IllegalArgumentException("Given context is null");
            }
            loader.log("Beginning load of %s...", "tk");
            loader.loadLibrary(context, "tk");
            publicKeyStr = publicKey();
        }
        if (publicKeyStr != null && publicKeyStr.length() != 0) {
            // Whitespace such as PEM line breaks is removed first, and the decoded bytes must form
            // an X.509 RSA public key or generatePublic throws.
            Pattern pattern = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Matcher matcher = pattern.matcher(publicKeyStr);
            String stripped = matcher.replaceAll("");
            Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
            byte[] keyBytes = Base64.decode(stripped, 2);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        }
        if (publicKey == null) {
            return null;
        }
        // PKCS#1 v1.5 accepts up to the modulus size minus 11 bytes, so the 32-byte token fits
        // even a 512-bit key (64 - 11 = 53).
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(1, publicKey);
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] encrypted = cipher.doFinal(bytes);
        return Base64.encodeToString(encrypted, 2);
    }

    /**
     * key must be 16, 24 or 32 UTF-8 bytes and iv 16. Any failure, such as a wrong key or bad
     * padding, is printed and yields an empty string rather than null.
     */
    public static String aesDecrypt(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            byte[] bytes2 = iv.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes2);
            cipher.init(2, secretKeySpec, ivParameterSpec);
            byte[] decrypted = cipher.doFinal(Base64.decode(data, 0));
            Intrinsics.checkNotNull(decrypted);
            return new String(decrypted, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String buildParamsToken(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            return paramsToken(str);
        } catch (UnsatisfiedLinkError e) {
            ReLinkerInstance loader = ReLinker.log(null);
            loader.log("Beginning load of %s...", "tk");
            loader.loadLibrary(context, "tk");
            return paramsToken(str);
        }
    }

    /**
     * CBC with PKCS5 padding rounds the UTF-8 length up to the next multiple of 16, so a 20-byte
     * payload becomes 32 bytes before Base64. Any failure returns an empty string.
     */
    public static String aesEncrypt(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            byte[] bytes2 = iv.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes2);
            cipher.init(1, secretKeySpec, ivParameterSpec);
            byte[] bytes3 = data.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
            byte[] encrypted = cipher.doFinal(bytes3);
            return Base64.encodeToString(encrypted, 2);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null when no token is cached for timestamp, for example after 20 newer tokens have
     * pushed it out. The entry is not removed, so one timestamp can decrypt several replies until
     * eviction.
     */
    public final synchronized String decryptData(long timestamp, String data) {
        String token;
        if (tokenCache.size() != 0 && (token = tokenCache.get(Long.valueOf(timestamp))) != null) {
            String key = token.substring(0, 16);
            Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
            String iv = token.substring(16, 32);
            Intrinsics.checkNotNullExpressionValue(iv, "substring(...)");
            return aesDecrypt(data, key, iv);
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
