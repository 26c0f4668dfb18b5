/*
 * Pairs a ResultM with a list of entries that each carry only a name. Both are read-only through
 * getters.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CommonStringM {
    private ResultM result;
    private List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
