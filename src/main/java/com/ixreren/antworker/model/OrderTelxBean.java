/*
 * Pairs a ResultM with one DataBean whose only field is the string telX. result and data are set
 * independently, so either may be null when read.
 */
package com.ixreren.antworker.model;

public class OrderTelxBean {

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

        private String telX;

        public String getTelX() {
            return telX;
        }

        public void setTelX(String telX) {
            this.telX = telX;
        }
    }
}
