/*
 * Wraps one read-only data string, which stays null unless the field is filled.
 */
package com.ixreren.antworker.model;

public class IcdNumInfo {
    private String data;

    public String getData() {
        return data;
    }
}
