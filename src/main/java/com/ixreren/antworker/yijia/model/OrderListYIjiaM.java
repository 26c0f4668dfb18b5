/*
 * Holds one page of an order list from a JSON answer. The top object's data is an object whose own
 * data is the list, so callers reach an order through getData().getData().get(i). Every order
 * value is kept as a String, including price and tip, so callers must convert before doing
 * arithmetic.
 */
package com.ixreren.antworker.yijia.model;

import java.util.List;

public class OrderListYIjiaM {

    /**
     * Stays null when the answer has no data key, because a Gson parse leaves absent fields
     * untouched; check it before calling the inner getData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when the inner data key is missing; an empty JSON array gives an empty
         * list instead.
         */
        private List<MyOrderListBean> data;

        public List<MyOrderListBean> getData() {
            return data;
        }

        public void setData(List<MyOrderListBean> data) {
            this.data = data;
        }

        public static class MyOrderListBean {

            private String orderId;
            /**
             * Text, not a boolean: Gson stores a JSON true as "true", so compare it as a string.
             */
            private String isTopLayerShow;
            private String address;
            private String statusName;
            private String storeName;
            private String timeName;
            private String timeValue;
            /**
             * A JSON number is stored as its text, for example 12.5 becomes "12.5", so parse it
             * before adding.
             */
            private String price;
            private String tip;
            private String orderStatus;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getIsTopLayerShow() {
                return isTopLayerShow;
            }

            public void setIsTopLayerShow(String isTopLayerShow) {
                this.isTopLayerShow = isTopLayerShow;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getTimeName() {
                return timeName;
            }

            public void setTimeName(String timeName) {
                this.timeName = timeName;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public void setTimeValue(String timeValue) {
                this.timeValue = timeValue;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
