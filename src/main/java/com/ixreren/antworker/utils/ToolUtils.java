package com.ixreren.antworker.utils;

import com.google.gson.Gson;

import java.util.List;

/**
 * JSON helpers for request bodies.
 */
public class ToolUtils {

    private ToolUtils() {
    }

    /**
     * The list as {"data":[...]} (Gson, compact, null fields left out). Callers cut the 8
     * characters before the array and the closing brace to get the array alone.
     */
    public static String getJson(List<?> list) {
        return "{\"data\":" + new Gson().toJson(list) + "}";
    }
}
