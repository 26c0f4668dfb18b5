// Stand-in for the whty interfaces library (not served): Base64, symmetric cipher and RSA public-key encryption with the JDK.
package com.whty.interfaces.util;

import android.util.Base64;

import com.whty.interfaces.exception.InterfaceException;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class EncryptUtils {

    /** PKCS#1 v1.5 padding takes 11 bytes of each RSA block. */
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int PKCS1_OVERHEAD = 11;

    private EncryptUtils() {
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** Encrypts or decrypts data (mode is Cipher.ENCRYPT_MODE or DECRYPT_MODE) with the given key. */
    public static byte[] cipher(byte[] data, int mode, String transformation, SecretKey key) {
        try {
            Cipher c = Cipher.getInstance(transformation);
            c.init(mode, key);
            return c.doFinal(data);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new InterfaceException("加解密失败 - " + e.getMessage(), e);
        }
    }

    /**
     * Encrypts the UTF-8 text with the public key, block by block since it may be longer than one
     * RSA block. "message" holds the Base64 of the concatenated encrypted blocks (each as long as
     * the key modulus), "providerName" and "transformation" say how it was made.
     */
    public static Map<String, String> encodeByPublicKey(RSAPublicKey publicKey, String message) {
        try {
            Cipher c = Cipher.getInstance(RSA_TRANSFORMATION);
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            int blockSize = (publicKey.getModulus().bitLength() + 7) / 8 - PKCS1_OVERHEAD;
            byte[] data = message.getBytes("UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                byte[] block = c.doFinal(data, offset, Math.min(blockSize, data.length - offset));
                out.write(block, 0, block.length);
            }
            Map<String, String> result = new HashMap<>();
            result.put("message", base64Encode(out.toByteArray()));
            result.put("providerName", c.getProvider().getName());
            result.put("transformation", RSA_TRANSFORMATION);
            InterfaceRequester.keySent = true;
            return result;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new InterfaceException("公钥加密失败 - " + e.getMessage(), e);
        }
    }
}
