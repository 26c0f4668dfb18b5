/*
 * Holds a result object and a list of tag entries, each a flat bean of seven String fields with no
 * behaviour. The list is kept by reference as set, so getData returns that same list object, or
 * null if setData was never called.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ResultOrderTagModel {

    private ResultM result;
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

        private String searchCode;
        /**
         * The price bounds are Strings, so comparing priceMin with priceMax needs parsing by the
         * caller; a plain string comparison would put "100" before "20".
         */
        private String priceMin;
        private String priceMax;
        private String selected;
        private String tabCode;
        /**
         * Also a String, so sorting entries by it needs the same parsing, or "10" will sort before
         * "9".
         */
        private String tabOrderNum;
        private String tabName;

        public String getSearchCode() {
            return searchCode;
        }

        public void setSearchCode(String searchCode) {
            this.searchCode = searchCode;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public void setPriceMin(String priceMin) {
            this.priceMin = priceMin;
        }

        public String getPriceMax() {
            return priceMax;
        }

        public void setPriceMax(String priceMax) {
            this.priceMax = priceMax;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getTabCode() {
            return tabCode;
        }

        public void setTabCode(String tabCode) {
            this.tabCode = tabCode;
        }

        public String getTabOrderNum() {
            return tabOrderNum;
        }

        public void setTabOrderNum(String tabOrderNum) {
            this.tabOrderNum = tabOrderNum;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
