/*
 * Wraps a list under data of order entries. Each entry has an id, brand, order type, work height,
 * start time, address, price, applyTotal, quote type, a list of pictures and a list of selected
 * worker strings. All scalar values are strings, and nothing is converted or checked.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WxyqListM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        private String brand;
        private String orderType;
        private String workHeight;
        /**
         * workStartTime is kept as the raw string, so any comparison or formatting needs a parse
         * that fits its format.
         */
        private String workStartTime;
        private String address;
        /**
         * price and applyTotal are strings. Summing or comparing them needs a parse, which fails
         * on null or non-numeric text.
         */
        private String price;
        private String applyTotal;
        private String quoteType;
        /**
         * PicsBean is neither nested here nor imported, so it resolves as a type in the same
         * package, com.ixreren.antworker.model.
         */
        private List<PicsBean> pics;
        /**
         * selectedWorkers holds plain strings rather than worker objects, so matching them to
         * worker entries is left to the caller.
         */
        private List<String> selectedWorkers;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getWorkHeight() {
            return workHeight;
        }

        public void setWorkHeight(String workHeight) {
            this.workHeight = workHeight;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(String workStartTime) {
            this.workStartTime = workStartTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getApplyTotal() {
            return applyTotal;
        }

        public void setApplyTotal(String applyTotal) {
            this.applyTotal = applyTotal;
        }

        public String getQuoteType() {
            return quoteType;
        }

        public void setQuoteType(String quoteType) {
            this.quoteType = quoteType;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public List<String> getSelectedWorkers() {
            return selectedWorkers;
        }

        public void setSelectedWorkers(List<String> selectedWorkers) {
            this.selectedWorkers = selectedWorkers;
        }
    }
}
