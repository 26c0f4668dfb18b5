/*
 * A write-only typeCode and price pair: with no getters, only reflective access can read the
 * values.
 */
package com.ixreren.antworker.model;

public class JsonBean {
    private String typeCode;
    private String price;

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
