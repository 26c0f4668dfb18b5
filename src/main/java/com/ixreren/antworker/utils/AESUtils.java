package com.ixreren.antworker.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES text encryption for handing the password to the partner apps.
 */
public class AESUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private AESUtils() {
    }

    /**
     * AES/ECB/PKCS5Padding of the UTF-8 text, as Base64 without line breaks. The key is the UTF-8
     * bytes of key, zero-padded to 16, 24 or 32 bytes (cut at 32).
     */
    public static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
        byte[] encrypted = cipher.doFinal((text == null ? "" : text).getBytes(UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(UTF_8);
        int length = raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32;
        return Arrays.copyOf(raw, length);
    }
}
