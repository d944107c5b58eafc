package com.zenvenor.sorianamovil.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's share of the payment handshake's encryption; the backend uses the same scheme.
 * <p>
 * Every value is AES/CBC/PKCS5Padding, written as standard Base64 without line breaks.
 * <ul>
 * <li>Phone key ({@link #encryptKeys}/{@link #decryptKeys}): d = SHA-256 of the phone's UTF-8
 * bytes; the key is d[0..16), the IV d[16..32). The backend uses it for the IV and key of
 * doRecharge1 (description, description1) and for the card tokens; the app for the card it
 * registers. The boolean argument is not part of the scheme: both directions use the same key.</li>
 * <li>Session ({@link #encrypt}): the IV and key are the UTF-8 bytes of the 16-character texts
 * that doRecharge1 handed out; they encrypt the body of the payment call that follows.</li>
 * </ul>
 * Failures throw IllegalStateException.
 */
public class SymmetricEncryptionUtility {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private SymmetricEncryptionUtility() {
    }

    public static String encryptKeys(String plainText, String phone, boolean fromServer) {
        byte[] digest = phoneDigest(phone);
        return encode(run(Cipher.ENCRYPT_MODE, Arrays.copyOfRange(digest, 0, 16), Arrays.copyOfRange(digest, 16, 32),
                plainText.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decryptKeys(String cipherText, String phone, boolean fromServer) {
        byte[] digest = phoneDigest(phone);
        return new String(run(Cipher.DECRYPT_MODE, Arrays.copyOfRange(digest, 0, 16), Arrays.copyOfRange(digest, 16, 32),
                Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static String encrypt(String plainText, String iv, String key) {
        return encode(run(Cipher.ENCRYPT_MODE, key.getBytes(StandardCharsets.UTF_8), iv.getBytes(StandardCharsets.UTF_8),
                plainText.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] phoneDigest(String phone) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(phone.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] run(int mode, byte[] key, byte[] iv, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
