package com.telvinix.suitemcommerce.utilities;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAHelper {

	/** Tamanio de encriptacion */
    private static final short LONGITUD = 2048;
    /** Tipo de encriptacíón */
    private static final String ALGORITMO = "RSA";
    /** Tipo de encodificación */
    private static final String ENCODING = "UTF-8";

    /***
     * Encripta lo declarado en el texto enviado
     * @param textoClaro - Texto a cifrar
     * @param publicKey - Llave pública
     * @return String encriptado
     * @throws Exception
     */
    public static String cifrar(String textoClaro, String publicKey) throws Exception {


    	// publicKey is the Base64 text of the X.509 key. NO_WRAP keeps the output ciphertext on
    	// one line.
    	byte[] key=Base64.decode(publicKey, Base64.NO_WRAP);

    	String res=Base64.encodeToString(cifrar(textoClaro.getBytes(ENCODING), key), Base64.NO_WRAP);

    	Utilities.println("res BaseEncode "+ res);
        return res;
    }

    /** Metodo que cifra los bytes con la llave pública en formato X.509. */

    public static byte[] cifrar(byte[] clearText, byte[] key) throws Exception {
        //Nos aseguramos que se manda texto e inicializamos a null los objetos
        if (clearText == null) throw new IllegalArgumentException("clearText es nulo");
        PublicKey pk = null;
        Cipher cipher = null;

        //Generación de la llave
        KeyFactory kf = KeyFactory.getInstance(ALGORITMO);
        // The key bytes must be a DER-encoded X.509 SubjectPublicKeyInfo.
        X509EncodedKeySpec ks = new X509EncodedKeySpec(key);
        pk = kf.generatePublic(ks);

        //Cifrado del texto
        cipher = Cipher.getInstance(ALGORITMO + "/ECB/PKCS1Padding");  
        cipher.init(Cipher.ENCRYPT_MODE, pk);
        // PKCS#1 v1.5 padding limits input to the key size minus 11 bytes. With a 2048-bit key
        // that is 256 − 11 = 245 bytes, and longer input makes doFinal throw.
        return cipher.doFinal(clearText);               
    }

}
