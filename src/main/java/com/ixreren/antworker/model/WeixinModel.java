/*
 * Holds one object under data with three text values, applyTotal, price and selectedTotal, read
 * and written through plain getters and setters. Nothing is parsed, so a caller that needs a
 * number must convert the string itself.
 */
package com.ixreren.antworker.model;

public class WeixinModel {

    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String applyTotal;
        private String price;
        private String selectedTotal;

        public String getApplyTotal() {
            return applyTotal;
        }

        public void setApplyTotal(String applyTotal) {
            this.applyTotal = applyTotal;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSelectedTotal() {
            return selectedTotal;
        }

        public void setSelectedTotal(String selectedTotal) {
            this.selectedTotal = selectedTotal;
        }
    }
}
