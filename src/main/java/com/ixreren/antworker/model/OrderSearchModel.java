/*
 * Holds a list of DataBean groups, each with a list of ValueBean entries. Each entry has a select
 * flag and three strings, v1, v2 and v3. ValueBean sits directly under the outer class, not inside
 * DataBean.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderSearchModel {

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
         * Defaults to false and is not tied to other entries, so nothing here limits a group to
         * one selection.
         */
        private boolean select;
        private String v1;
        private String v2;
        private String v3;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getV1() {
            return v1;
        }

        public void setV1(String v1) {
            this.v1 = v1;
        }

        public String getV2() {
            return v2;
        }

        public void setV2(String v2) {
            this.v2 = v2;
        }

        public String getV3() {
            return v3;
        }

        public void setV3(String v3) {
            this.v3 = v3;
        }
    }
}
