/*
 * Holds a page of balance log rows: MoneyRecordM wraps an ObjectBean that holds the List of
 * BalanceLogBean rows and a text page count. MoneyRecordM and ObjectBean have only getters, so
 * their fields can be set only reflectively. BalanceLogBean has setters for all five of its
 * fields.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MoneyRecordM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<BalanceLogBean> balanceLog;
        /**
         * Text like the other page counts, so it has to be parsed before any page comparison, and
         * it is null if never filled.
         */
        private String totalPage;

        public List<BalanceLogBean> getBalanceLog() {
            return balanceLog;
        }

        public String getTotalPage() {
            return totalPage;
        }

        /**
         * Its five fields are a subset of those in MoneyRecordDeM.DataBean, with the same names
         * and all held as Strings.
         */
        public static class BalanceLogBean {

            private String createDate;
            private String type;
            private String amount;
            private String status;
            private String balanceLogId;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBalanceLogId() {
                return balanceLogId;
            }

            public void setBalanceLogId(String balanceLogId) {
                this.balanceLogId = balanceLogId;
            }
        }
    }
}
