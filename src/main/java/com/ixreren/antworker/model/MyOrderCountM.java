/*
 * Holds a response made of a Result status and a DataBean with four order counts. Both are plain
 * public fields with getter and setter pairs that only read or assign them, and nothing here
 * fills, checks or converts a value.
 */
package com.ixreren.antworker.model;

public class MyOrderCountM {


    public Result result;
    public DataBean data;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four counts are Strings, not numbers, so a caller must parse them before doing
         * arithmetic and must handle null, since an unset field stays null.
         */
        private String ywc_order_count;
        private String wwc_order_count;
        private String wwc_not_read_count;
        private String ywc_not_read_count;

        public String getYwc_order_count() {
            return ywc_order_count;
        }

        public void setYwc_order_count(String ywc_order_count) {
            this.ywc_order_count = ywc_order_count;
        }

        public String getWwc_order_count() {
            return wwc_order_count;
        }

        public void setWwc_order_count(String wwc_order_count) {
            this.wwc_order_count = wwc_order_count;
        }

        public String getWwc_not_read_count() {
            return wwc_not_read_count;
        }

        public void setWwc_not_read_count(String wwc_not_read_count) {
            this.wwc_not_read_count = wwc_not_read_count;
        }

        public String getYwc_not_read_count() {
            return ywc_not_read_count;
        }

        public void setYwc_not_read_count(String ywc_not_read_count) {
            this.ywc_not_read_count = ywc_not_read_count;
        }
    }

    /**
     * Result has no accessors, so code reads code and message straight from its public fields.
     */
    public static class Result {

        public String code;
        public String message;

    }
}
