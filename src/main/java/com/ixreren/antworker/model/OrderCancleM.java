/*
 * Pairs a ResultM with a list of DataBean items, each carrying only a dictName string. The two
 * fields are independent, and either may be null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderCancleM {

    private ResultM result;
    /**
     * The list reference is stored as given, so changes made through getData() show up in this
     * object.
     */
    private List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String dictName;

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
