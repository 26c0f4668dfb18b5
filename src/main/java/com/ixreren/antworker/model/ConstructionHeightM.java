/*
 * Holds a list of code and name options, each with a check value that callers set to mark a
 * choice.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ConstructionHeightM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        /**
         * An int, so it starts at 0. Callers decide what each value means.
         */
        private int check;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
