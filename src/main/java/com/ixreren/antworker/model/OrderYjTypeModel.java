/*
 * Holds two lists under data: order-type entries and order-status entries, each carrying a code, a
 * display name, a Num value as text and a boolean select flag. OrderTypeSearchInfo and
 * OrderStatusSearchInfo have the same shape but are separate types, so a change to one is not
 * picked up by the other. Neither list is created here, so getOrderTypeSearchInfo or
 * getOrderStatusSearchInfo returns null until its setter is called.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderYjTypeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The setters store the list passed in, so later changes made through that list reference
         * show up here, and the reverse.
         */
        private List<OrderTypeSearchInfo> orderTypeSearchInfo;
        private List<OrderStatusSearchInfo> orderStatusSearchInfo;

        public List<OrderTypeSearchInfo> getOrderTypeSearchInfo() {
            return orderTypeSearchInfo;
        }

        public void setOrderTypeSearchInfo(List<OrderTypeSearchInfo> orderTypeSearchInfo) {
            this.orderTypeSearchInfo = orderTypeSearchInfo;
        }

        public List<OrderStatusSearchInfo> getOrderStatusSearchInfo() {
            return orderStatusSearchInfo;
        }

        public void setOrderStatusSearchInfo(List<OrderStatusSearchInfo> orderStatusSearchInfo) {
            this.orderStatusSearchInfo = orderStatusSearchInfo;
        }
    }

    public static class OrderTypeSearchInfo {

        /**
         * This is a primitive boolean, so it starts false and cannot be null. Selection state
         * lives on each entry, and nothing here keeps only one entry selected.
         */
        private boolean select;
        private String orderType;
        private String orderTypeName;
        /**
         * This is kept as a string, not a number, so a caller must parse it before adding or
         * comparing values.
         */
        private String orderTypeNum;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getOrderTypeNum() {
            return orderTypeNum;
        }

        public void setOrderTypeNum(String orderTypeNum) {
            this.orderTypeNum = orderTypeNum;
        }
    }

    public static class OrderStatusSearchInfo {

        /**
         * This flag starts false like the type entries' flag, and the two lists' selections are
         * independent of each other.
         */
        private boolean select;
        private String orderStatus;
        private String orderStatusName;
        private String orderStatusNum;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getOrderStatusNum() {
            return orderStatusNum;
        }

        public void setOrderStatusNum(String orderStatusNum) {
            this.orderStatusNum = orderStatusNum;
        }
    }
}
