/*
 * Pairs a result object with a data block whose only content is a pay token held as one String.
 * There is no logic: each getter returns whatever its setter last stored, or null before any set.
 */
package com.ixreren.antworker.model;

public class ResultModelPay {

    private ResultM result;
    private DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String payToken;

        public String getPayToken() {
            return payToken;
        }

        public void setPayToken(String payToken) {
            this.payToken = payToken;
        }
    }
}
