/*
 * Holds one read-only DataBean whose twelve fields are all strings, with no setter anywhere in the
 * file. The begin and end bounds, insurerMoney and state stay raw text, so any date comparison,
 * sum or state check must parse or match the text and cope with null.
 */
package com.ixreren.antworker.model;

public class InsuranceDetailM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String refType;
        private String telephone;
        private String insuranceKind;
        private String begin;
        private String end;
        private String recognizee;
        private String address;
        private String idCard;
        private String insurerMoney;
        private String insurer;
        /**
         * state is raw text, so a caller decides its meaning by matching the string, which is null
         * when the field was not filled.
         */
        private String state;

        public String getOrderId() {
            return orderId;
        }

        public String getRefType() {
            return refType;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getInsuranceKind() {
            return insuranceKind;
        }

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public String getRecognizee() {
            return recognizee;
        }

        public String getAddress() {
            return address;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public String getInsurer() {
            return insurer;
        }

        public String getState() {
            return state;
        }
    }
}
