/*
 * Holds a single string payload, data, with a getter and setter and no checks.
 */
package com.ixreren.antworker.model;

public class OrderCreateM {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
