/*
 * Wraps one string payload read through a single getter. Nothing in this class assigns it.
 */
package com.ixreren.antworker.model;

public class CityCodeM {
    private String data;

    public String getData() {
        return data;
    }
}
