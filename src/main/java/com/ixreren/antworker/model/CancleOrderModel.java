/*
 * Holds a bizCode and a tel string under data, each with a getter only.
 */
package com.ixreren.antworker.model;

public class CancleOrderModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bizCode;
        private String tel;

        public String getBizCode() {
            return bizCode;
        }

        public String getTel() {
            return tel;
        }
    }
}
