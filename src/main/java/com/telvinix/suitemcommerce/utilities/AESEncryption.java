package com.telvinix.suitemcommerce.utilities;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cifrado AES de las peticiones al MPOS. Formato en la red (el reemplazo del gateway lo sigue):
 * <ul>
 * <li>generaKey(): llave de sesión AES-128 nueva, 16 bytes aleatorios escritos como 32 dígitos
 * hexadecimales en mayúsculas; ese texto es el que RSAHelper cifra con la llave pública (data0).</li>
 * <li>encrypt(texto, llave): AES/CBC/PKCS5Padding sobre el texto en UTF-8 con un IV aleatorio de
 * 16 bytes; el resultado es el hexadecimal en mayúsculas del IV seguido del cifrado. En mayúsculas
 * no aparece "aaa", "eee"..., así que Utilities.getDataXML lo devuelve intacto.</li>
 * <li>decrypt(texto, llave): la operación inversa; null si el texto o la llave no corresponden.</li>
 * </ul>
 */
public class AESEncryption {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generaKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return toHex(key);
    }

    public static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fromHex(key), "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));
        return toHex(iv) + toHex(encrypted);
    }

    public static String decrypt(String text, String key) {
        try {
            byte[] data = fromHex(text);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fromHex(key), "AES"), new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Throws IllegalArgumentException when the text is not an even count of hex digits. */
    static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid hex input");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Invalid hex input");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
