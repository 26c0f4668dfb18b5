/*
 * Wraps a single string under data, readable through getData only.
 */
package com.ixreren.antworker.model;

public class AboutUsM {
    private String data;

    public String getData() {
        return data;
    }
}
