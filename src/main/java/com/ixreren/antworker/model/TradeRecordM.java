/*
 * The outer class has no fields and only scopes TradeBean, a flat record of five Strings. money
 * and integral stay as text, so sums or sign checks need parsing by the caller; create_time keeps
 * its underscore in both the field and the accessor names.
 */
package com.ixreren.antworker.model;

public class TradeRecordM {

    public static class TradeBean {

        private String title;
        private String create_time;
        private String recordType;
        /**
         * Held as a String, so a value such as "12.50" is never checked as a number here, and text
         * that cannot be parsed passes through unchanged.
         */
        private String money;
        private String integral;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
