/*
 * Wraps a single string payload that callers read through one getter.
 */
package com.ixreren.antworker.model;

public class CheckPwdM {
    private String data;

    public String getData() {
        return data;
    }
}
