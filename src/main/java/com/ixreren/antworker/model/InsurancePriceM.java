/*
 * Wraps one read-only data string, null unless the field is filled.
 */
package com.ixreren.antworker.model;

public class InsurancePriceM {
    private String data;

    public String getData() {
        return data;
    }
}
