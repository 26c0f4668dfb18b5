/*
 * Wraps a single DataBean whose eleven fields cover the record's id, type, amount, status, both
 * dates, remark, order, account, fee and failure reason. Neither level has a setter or
 * constructor, so nothing in these classes assigns a field. Every getter returns null unless the
 * fields are filled reflectively.
 */
package com.ixreren.antworker.model;

/**
 * One balance record in detail (workerAccount/dealRecordDetail.do), read by the record and the
 * withdrawal detail screens.
 */
public class MoneyRecordDeM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String balanceLogId;
        private String type;
        private String amount;
        private String status;
        private String createDate;
        private String finishDate;
        private String remark;
        private String orderId;
        private String account;
        /**
         * fee and amount are both text, so working out a net figure needs both parsed, and either
         * may be null.
         */
        private String fee;
        private String failReason;

        public String getBalanceLogId() {
            return balanceLogId;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAccount() {
            return account;
        }

        public String getFee() {
            return fee;
        }

        public String getFailReason() {
            return failReason;
        }
    }
}
