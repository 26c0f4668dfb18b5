/*
 * Holds a list of name and value pairs parsed from a JSON answer's data array.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class PaiqiAnpaiModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * There are no setters, so only a reflective parse such as Gson's fills these fields.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
