/*
 * Holds a list of coupons. Each has an id, state, yhUnit, yhNum, rule text, platform, availability
 * and use time text, and a linked order id, all as strings.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CouponInvoiceModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String couponId;
        private String state;
        private String yhUnit;
        /**
         * yhNum is a string, and its unit is held separately in yhUnit, so the number and its unit
         * are read apart. Nothing here parses the number.
         */
        private String yhNum;
        private String rule;
        private String platform;
        private String avalTimeInfo;
        /**
         * orderId and useTimeInfo are plain strings with no tie to state. Any check that they are
         * present is left to callers.
         */
        private String orderId;
        private String useTimeInfo;

        public String getCouponId() {
            return couponId;
        }

        public String getState() {
            return state;
        }

        public String getYhUnit() {
            return yhUnit;
        }

        public String getYhNum() {
            return yhNum;
        }

        public String getRule() {
            return rule;
        }

        public String getPlatform() {
            return platform;
        }

        public String getAvalTimeInfo() {
            return avalTimeInfo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUseTimeInfo() {
            return useTimeInfo;
        }
    }
}
