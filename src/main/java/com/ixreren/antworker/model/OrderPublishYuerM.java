/*
 * Holds only a ResultM, with a getter and setter and no other data.
 */
package com.ixreren.antworker.model;

public class OrderPublishYuerM {

    private ResultM result;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }
}
