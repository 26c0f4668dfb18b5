/*
 * Holds a list of DataBean entries, each with a boolean select and three strings: statusName,
 * orderNum and statusCode.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderStateModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to false, and setting it on one entry does not clear it on another.
         */
        private boolean select;
        private String statusName;
        /**
         * Stored as text, so summing or comparing counts needs parsing, and a null value must be
         * handled.
         */
        private String orderNum;
        private String statusCode;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }
    }
}
