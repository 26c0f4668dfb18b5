/*
 * Wraps a single type string under data, so reading it needs getData() first, which returns null
 * until setData is called.
 */
package com.ixreren.antworker.model;

public class PersonInfoM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
