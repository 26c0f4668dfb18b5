/*
 * Holds a pay breakdown under data: worker price, service fee and its rate, gzzrx price and fee,
 * total fee and insurerMoney, plus display flags and a tip with a notice URL. Every field, amounts
 * and flags alike, is a String, so nothing here parses, checks or sums them. totalFee is stored as
 * given and is not computed from the other parts.
 */
package com.ixreren.antworker.model;

public class PayModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts stay as text in whatever format arrived. Callers that add or compare them must
         * parse them first and handle null, since an unset field reads as null.
         */
        private String workerPrice;
        private String serviceFee;
        private String gzzrxPrice;
        private String gzzrxFee;
        private String totalFee;
        /**
         * customerPriceInput is text like the amounts, and no setter here checks its format.
         */
        private String customerPriceInput;
        private String serviceFeeRate;
        /**
         * showGzzrx and needGzzrx are flags held as strings, not booleans, so a check must compare
         * text and decide what null means.
         */
        private String showGzzrx;
        private String needGzzrx;
        private String insurerMoney;
        /**
         * tip and noticeUrl also appear on ResultModelObject.DataBean, but the two types are
         * separate and share no code.
         */
        private String tip;
        private String noticeUrl;

        public String getWorkerPrice() {
            return workerPrice;
        }

        public void setWorkerPrice(String workerPrice) {
            this.workerPrice = workerPrice;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getGzzrxPrice() {
            return gzzrxPrice;
        }

        public void setGzzrxPrice(String gzzrxPrice) {
            this.gzzrxPrice = gzzrxPrice;
        }

        public String getGzzrxFee() {
            return gzzrxFee;
        }

        public void setGzzrxFee(String gzzrxFee) {
            this.gzzrxFee = gzzrxFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getCustomerPriceInput() {
            return customerPriceInput;
        }

        public void setCustomerPriceInput(String customerPriceInput) {
            this.customerPriceInput = customerPriceInput;
        }

        public String getServiceFeeRate() {
            return serviceFeeRate;
        }

        public void setServiceFeeRate(String serviceFeeRate) {
            this.serviceFeeRate = serviceFeeRate;
        }

        public String getShowGzzrx() {
            return showGzzrx;
        }

        public void setShowGzzrx(String showGzzrx) {
            this.showGzzrx = showGzzrx;
        }

        public String getNeedGzzrx() {
            return needGzzrx;
        }

        public void setNeedGzzrx(String needGzzrx) {
            this.needGzzrx = needGzzrx;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public void setInsurerMoney(String insurerMoney) {
            this.insurerMoney = insurerMoney;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }
    }
}
