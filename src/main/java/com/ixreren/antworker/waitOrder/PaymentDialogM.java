/*
 * Holds one response whose data part carries isPay, orderAmount and depositAmount, all as text.
 * getData returns null until setData runs, and the amounts need parsing before any arithmetic.
 */
package com.ixreren.antworker.waitOrder;

public class PaymentDialogM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * isPay is a String, not a boolean, so a check on it compares text and must allow for
         * null.
         */
        private String isPay;
        private String orderAmount;
        private String depositAmount;

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }
    }
}
