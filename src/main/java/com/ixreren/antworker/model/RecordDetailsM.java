/*
 * Holds one record's details under data: exchange_num, usedTime and payWay at the top, plus an
 * OrderInfoBean with the order's type, id, start and end times, workDays, address and two people
 * counts. Every value, times and counts included, is a String, so nothing here parses dates or
 * checks that workDays agrees with the start and end times. A reader calls
 * getData().getOrderInfo(), and either hop returns null if that part was never set.
 */
package com.ixreren.antworker.model;

public class RecordDetailsM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The underscore in exchange_num is kept in the field and its accessor names, and renaming
         * the field changes what any binding by field name sees.
         */
        private String exchange_num;
        private String usedTime;
        private String payWay;
        /**
         * This is a nested bean rather than flat fields, so a record with no order part has
         * orderInfo null while its own fields may still be set.
         */
        private OrderInfoBean orderInfo;

        public String getExchange_num() {
            return exchange_num;
        }

        public void setExchange_num(String exchange_num) {
            this.exchange_num = exchange_num;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public void setUsedTime(String usedTime) {
            this.usedTime = usedTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public static class OrderInfoBean {

            private String orderType;
            private String orderId;
            /**
             * Start and end times are text in whatever format they arrived, so ordering them needs
             * parsing.
             */
            private String workStartTime;
            private String workEndTime;
            private String workDays;
            private String address;
            /**
             * workPeopleNum and bxPeopleNum are counts held as text, so comparing or summing them
             * needs parsing first.
             */
            private String workPeopleNum;
            private String bxPeopleNum;

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(String workStartTime) {
                this.workStartTime = workStartTime;
            }

            public String getWorkEndTime() {
                return workEndTime;
            }

            public void setWorkEndTime(String workEndTime) {
                this.workEndTime = workEndTime;
            }

            public String getWorkDays() {
                return workDays;
            }

            public void setWorkDays(String workDays) {
                this.workDays = workDays;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getWorkPeopleNum() {
                return workPeopleNum;
            }

            public void setWorkPeopleNum(String workPeopleNum) {
                this.workPeopleNum = workPeopleNum;
            }

            public String getBxPeopleNum() {
                return bxPeopleNum;
            }

            public void setBxPeopleNum(String bxPeopleNum) {
                this.bxPeopleNum = bxPeopleNum;
            }
        }
    }
}
