package com.ixreren.antworker.utils;

/**
 * Helpers for the push receivers.
 */
public class ExampleUtil {

    private ExampleUtil() {
    }

    /** True for null, "" and text of spaces only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
