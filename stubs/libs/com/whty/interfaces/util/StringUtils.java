// Stand-in for the whty interfaces library (not served): string helpers.
package com.whty.interfaces.util;

import com.whty.interfaces.exception.InterfaceException;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    private StringUtils() {
    }

    public static String newString(byte[] bytes, String charsetName) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new InterfaceException("不支持的编码 " + charsetName, e);
        }
    }
}
