/*
 * Wraps a code and message pair in its own nested ResultBean instead of reusing ResultM, so the
 * two types are not interchangeable and ResultBean is not Serializable.
 */
package com.ixreren.antworker.model;

public class ResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
