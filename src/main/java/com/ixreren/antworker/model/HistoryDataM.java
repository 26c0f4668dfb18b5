/*
 * Defines HistoryBean, a mutable record of one customer entry plus two input strings and an int
 * check; the outer class has no fields. Name, tel, duty name, duty id, both input strings and
 * check have setters, while customerId and isAdd are read-only.
 */
package com.ixreren.antworker.model;

public class HistoryDataM {
    public static class HistoryBean {
        private String customerId;
        private String customerName;
        private String customerTel;
        private String customerDutyName;
        /**
         * customerdutyId has a setter but no getter, so nothing in this class hands its value back
         * out.
         */
        private String customerdutyId;
        private int isAdd;
        /**
         * These two input fields are separate from customerName and customerTel, so setting one
         * pair leaves the other unchanged.
         */
        private String inputStringName;
        private String getInputStringPhone;
        private int check;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public String getCustomerDutyName() {
            return customerDutyName;
        }

        public void setCustomerDutyName(String customerDutyName) {
            this.customerDutyName = customerDutyName;
        }

        public void setCustomerdutyId(String customerdutyId) {
            this.customerdutyId = customerdutyId;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public String getInputStringName() {
            return inputStringName;
        }

        public void setInputStringName(String inputStringName) {
            this.inputStringName = inputStringName;
        }

        /**
         * The getter name doubles the get prefix because the field itself is named
         * getInputStringPhone.
         */
        public String getGetInputStringPhone() {
            return getInputStringPhone;
        }

        public void setGetInputStringPhone(String getInputStringPhone) {
            this.getInputStringPhone = getInputStringPhone;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
