/*
 * Pairs a ResultM code and message block with a single data string.
 */
package com.ixreren.antworker.model;

public class ResultModelData {

    private ResultM result;
    /**
     * This is plain text, and nothing here parses it.
     */
    private String data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
