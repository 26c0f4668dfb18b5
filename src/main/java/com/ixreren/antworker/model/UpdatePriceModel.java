/*
 * Wraps one data block of eleven String fields covering prices, fees, a rate tip and display
 * flags. No value is derived from another: totalPrice and priceToPay are stored as given, not
 * summed from amount, serviceFee or insurerMoney, so they can disagree if set separately. Each
 * getter returns null until set.
 */
package com.ixreren.antworker.model;

public class UpdatePriceModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every field in this block is a String, so price arithmetic needs parsing, and string
         * order misleads: "9.00" sorts after "10.00".
         */
        private String gzzrxPrice;
        private String gzzrxForceInfo;
        private String insurerMoney;
        private String serviceFee;
        private String amount;
        private String totalPrice;
        /**
         * Free text kept as given; no rate is computed from it or applied to serviceFee.
         */
        private String serviceFeeRateTip;
        /**
         * Held independently of totalPrice; setting one leaves the other unchanged.
         */
        private String priceToPay;
        /**
         * Flag values are text, so a check must compare exact strings; "1" and " 1" count as
         * different values here.
         */
        private String needGzzrx;
        private String gzzrxBlockShow;
        /**
         * Like gzzrxBlockShow, a String flag with no default, so it reads as null until set.
         */
        private String priceBlockShow;

        public String getGzzrxPrice() {
            return gzzrxPrice;
        }

        public void setGzzrxPrice(String gzzrxPrice) {
            this.gzzrxPrice = gzzrxPrice;
        }

        public String getGzzrxForceInfo() {
            return gzzrxForceInfo;
        }

        public void setGzzrxForceInfo(String gzzrxForceInfo) {
            this.gzzrxForceInfo = gzzrxForceInfo;
        }

        public String getInsurerMoney() {
            return insurerMoney;
        }

        public void setInsurerMoney(String insurerMoney) {
            this.insurerMoney = insurerMoney;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getServiceFeeRateTip() {
            return serviceFeeRateTip;
        }

        public void setServiceFeeRateTip(String serviceFeeRateTip) {
            this.serviceFeeRateTip = serviceFeeRateTip;
        }

        public String getPriceToPay() {
            return priceToPay;
        }

        public void setPriceToPay(String priceToPay) {
            this.priceToPay = priceToPay;
        }

        public String getNeedGzzrx() {
            return needGzzrx;
        }

        public void setNeedGzzrx(String needGzzrx) {
            this.needGzzrx = needGzzrx;
        }

        public String getGzzrxBlockShow() {
            return gzzrxBlockShow;
        }

        public void setGzzrxBlockShow(String gzzrxBlockShow) {
            this.gzzrxBlockShow = gzzrxBlockShow;
        }

        public String getPriceBlockShow() {
            return priceBlockShow;
        }

        public void setPriceBlockShow(String priceBlockShow) {
            this.priceBlockShow = priceBlockShow;
        }
    }
}
