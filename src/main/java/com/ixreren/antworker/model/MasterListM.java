/*
 * Holds a list of worker entries at the top level, so a caller reads getData() once and iterates
 * the DataBean elements; in MasterFavoriteM the list sits one DataBean deeper. Each entry keeps
 * its identity, contact, price, counts, rating and flags as Strings, plus a list of PriceItemBean
 * name/value pairs. No field is validated or converted. Numeric text such as price or
 * orderQuantity must be parsed by whoever uses it, and any field not set stays null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MasterListM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String workerId;
        /**
         * price and serviceFeeRate are text, so arithmetic on them, such as applying the rate to
         * the price, needs both parsed first and a plan for null or malformed values.
         */
        private String price;
        private String name;
        private String tel;
        private String icon;
        private String type;
        private String orderQuantity;
        private String hzcs;
        private String positiveRating;
        /**
         * The elements keep the order in which the list was built; nothing sorts or deduplicates
         * the pairs, so two items with the same name can both appear.
         */
        private List<PriceItemBean> priceItem;
        private String operation;
        private String vipFlag;
        private String areaTag;
        private String serviceFeeRate;
        /**
         * btnClick, like operation and vipFlag, is a String rather than a boolean, so any yes/no
         * test on it is a string comparison that must allow for null.
         */
        private String btnClick;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(String orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getHzcs() {
            return hzcs;
        }

        public void setHzcs(String hzcs) {
            this.hzcs = hzcs;
        }

        public String getPositiveRating() {
            return positiveRating;
        }

        public void setPositiveRating(String positiveRating) {
            this.positiveRating = positiveRating;
        }

        public List<PriceItemBean> getPriceItem() {
            return priceItem;
        }

        public void setPriceItem(List<PriceItemBean> priceItem) {
            this.priceItem = priceItem;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getAreaTag() {
            return areaTag;
        }

        public void setAreaTag(String areaTag) {
            this.areaTag = areaTag;
        }

        public String getServiceFeeRate() {
            return serviceFeeRate;
        }

        public void setServiceFeeRate(String serviceFeeRate) {
            this.serviceFeeRate = serviceFeeRate;
        }

        public String getBtnClick() {
            return btnClick;
        }

        public void setBtnClick(String btnClick) {
            this.btnClick = btnClick;
        }
    }

    /**
     * A pair of two Strings; neither name nor value is checked, so an entry may carry a null or
     * empty half.
     */
    public static class PriceItemBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
