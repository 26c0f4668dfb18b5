/*
 * Wraps a DataBean holding a single validateResult string and a nested Result with code and
 * message. This Result is its own type, not ResultM, and exposes its fields directly without
 * accessors.
 */
package com.ixreren.antworker.model;

public class ValidateBasicsInfoM {

    public DataBean data;
    public Result result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class DataBean {
        public String validateResult;

        public String getValidateResult() {
            return validateResult;
        }

        public void setValidateResult(String validateResult) {
            this.validateResult = validateResult;
        }
    }

    public static class Result {
        public String code;
        public String message;
    }
}
