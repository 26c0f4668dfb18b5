/*
 * Holds a list of OrderDateBean entries, each with four private String fields reached only through
 * getters and setters; no value is parsed or checked.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderDateCheckM {


    private List<OrderDateBean> data;

    public List<OrderDateBean> getData() {
        return data;
    }

    public void setData(List<OrderDateBean> data) {
        this.data = data;
    }

    public static class OrderDateBean {

        /**
         * This data field belongs to each entry and is separate from the outer list field of the
         * same name.
         */
        private String data;
        private String hasOrder;
        private String isStart;
        /**
         * orderIds is a single String, so any splitting into separate ids is left to the caller.
         */
        private String orderIds;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getHasOrder() {
            return hasOrder;
        }

        public void setHasOrder(String hasOrder) {
            this.hasOrder = hasOrder;
        }

        public String getIsStart() {
            return isStart;
        }

        public void setIsStart(String isStart) {
            this.isStart = isStart;
        }

        public String getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }
    }
}
