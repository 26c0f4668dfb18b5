/*
 * Wraps one data block of twelve fields grouped as display texts and a picture, an id with a
 * detail URL, two amounts, a month count, an end time, a status, and a list of right texts. Every
 * field except rightList is a String, kept exactly as set with no parsing, formatting or checks.
 * Each getter returns null until its setter runs.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class VipModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cardFont;
        private String rightId;
        private String rightDetailUrl;
        /**
         * amount and feeOrigin are separate Strings; no discount or difference between them is
         * computed here.
         */
        private String amount;
        /**
         * Held as a String; deriving a date from endTime or monthNum needs parsing outside this
         * class.
         */
        private String monthNum;
        private String endTime;
        private String feeOrigin;
        /**
         * A text status that callers compare as an exact string; no enum or allowed set is
         * enforced.
         */
        private String status;
        private String rightTitle;
        private String remark;
        /**
         * The list is stored and returned by reference, so adding to the list a caller got from
         * getRightList changes what this bean holds.
         */
        private List<String> rightList;
        private String cardBackpic;

        public String getCardFont() {
            return cardFont;
        }

        public void setCardFont(String cardFont) {
            this.cardFont = cardFont;
        }

        public String getRightId() {
            return rightId;
        }

        public void setRightId(String rightId) {
            this.rightId = rightId;
        }

        public String getRightDetailUrl() {
            return rightDetailUrl;
        }

        public void setRightDetailUrl(String rightDetailUrl) {
            this.rightDetailUrl = rightDetailUrl;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(String monthNum) {
            this.monthNum = monthNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFeeOrigin() {
            return feeOrigin;
        }

        public void setFeeOrigin(String feeOrigin) {
            this.feeOrigin = feeOrigin;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRightTitle() {
            return rightTitle;
        }

        public void setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getRightList() {
            return rightList;
        }

        public void setRightList(List<String> rightList) {
            this.rightList = rightList;
        }

        public String getCardBackpic() {
            return cardBackpic;
        }

        public void setCardBackpic(String cardBackpic) {
            this.cardBackpic = cardBackpic;
        }
    }
}
