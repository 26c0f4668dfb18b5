/*
 * Holds search option groups: the top-level list has DataBean groups, and each wraps a List of
 * ValueBean options that pair a code with a name.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MasterSearchM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ValueBean> value;

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }
    }

    public static class ValueBean {

        /**
         * This is the only field that is not text and the only one that is not null by default. It
         * starts false and changes only through setSelect, so it can mark an option as chosen on
         * the object itself.
         */
        private boolean select;
        private String code;
        private String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
