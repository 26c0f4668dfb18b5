/*
 * Pairs a result object with a data block of three Strings: a code, a message and one further
 * field. There is no logic: each getter returns null until its setter has run, and setting a field
 * again replaces the earlier value.
 */
package com.ixreren.antworker.model;

public class SignInM {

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

        private String busCode;
        private String busMessage;
        private String gzzrxOverdue;

        public String getBusCode() {
            return busCode;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public String getBusMessage() {
            return busMessage;
        }

        public void setBusMessage(String busMessage) {
            this.busMessage = busMessage;
        }

        public String getGzzrxOverdue() {
            return gzzrxOverdue;
        }

        public void setGzzrxOverdue(String gzzrxOverdue) {
            this.gzzrxOverdue = gzzrxOverdue;
        }
    }
}
