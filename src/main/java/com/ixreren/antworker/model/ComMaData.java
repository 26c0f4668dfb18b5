/*
 * Wraps a single string field named object, exposed through one getter.
 */
package com.ixreren.antworker.model;

public class ComMaData {
    private String object;

    public String getObject() {
        return object;
    }
}
