package com.telvinix.suitemcommerce.utilities;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cifrado TripleDES de la petición y de la respuesta 3-D Secure con la llave authKey del comercio.
 * Formato en la red (el reemplazo del gateway lo sigue):
 * <ul>
 * <li>authKey son 48 dígitos hexadecimales, la llave DESede de 24 bytes; con otra llave encrypt y
 * decrypt devuelven null (la pantalla de autenticación muestra authenticate_key_error).</li>
 * <li>DESede/CBC/PKCS5Padding sobre el texto en UTF-8 con un IV aleatorio de 8 bytes; el resultado
 * es el hexadecimal en mayúsculas del IV seguido del cifrado. Sin '&amp;', '+' ni '=', viaja tal cual
 * en el campo strXmlParameters (sin codificar) y en el valor strResponse del formulario de
 * regreso.</li>
 * </ul>
 */
public class TripleDESEncryption {

    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String text, String authKey) {
        try {
            byte[] iv = new byte[8];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(authKey), new IvParameterSpec(iv));
            return AESEncryption.toHex(iv) + AESEncryption.toHex(cipher.doFinal(text.getBytes(UTF8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String text, String authKey) {
        try {
            byte[] data = AESEncryption.fromHex(text);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(authKey), new IvParameterSpec(data, 0, 8));
            return new String(cipher.doFinal(data, 8, data.length - 8), UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec key(String authKey) {
        if (authKey == null || authKey.length() != 48) {
            throw new IllegalArgumentException("authKey must be 48 hex digits");
        }
        return new SecretKeySpec(AESEncryption.fromHex(authKey), "DESede");
    }
}
