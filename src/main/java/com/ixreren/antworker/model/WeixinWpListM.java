/*
 * Carries a list of worker entries under data. Each entry has an id, name, telephone, price,
 * rating, member type, order count, icon address, type and an isChecked flag, all kept as strings.
 * The outer class only wraps the list, and each DataBean is a flat set of getters and setters with
 * no checks or conversions.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WeixinWpListM {

    /**
     * Null until setData runs, so a caller iterating it must check for null as well as for an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String workerId;
        private String price;
        private String telephone;
        private String workerName;
        /**
         * isChecked is text, not a boolean, so a caller has to compare it as a string rather than
         * test it directly.
         */
        private String isChecked;
        private String rating;
        private String memberType;
        /**
         * orderQuantity, like price and rating, stays a string. Numeric sorting or sums need an
         * explicit parse, which fails on null or non-numeric text.
         */
        private String orderQuantity;
        private String icoUrl;
        private String type;

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(String orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
