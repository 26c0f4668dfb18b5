/*
 * Two levels: the wrapper holds a DataBean whose inner list holds DepositBean entries, each naming
 * an order, its type, amount, date and status text.
 */
package com.ixreren.antworker.model;

import java.util.List;

/**
 * Answer of orderDeposit/depositList.do: the deposit held in total, and one page of the orders
 * whose deposits it is made of.
 */
public class DepositListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The total is a string at this level, and each entry has its own amount string. Nothing
         * here checks that the entries add up to the total, which also covers orders on other
         * pages.
         */
        private String depositAmount;
        private String totalPage;
        /**
         * Shares the name data with the outer field, so entries are reached with
         * getData().getData().
         */
        private List<DepositBean> data;

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public List<DepositBean> getData() {
            return data;
        }

        public static class DepositBean {

            private String orderId;
            private String orderTypeName;
            private String depositAmount;
            private String depositDate;
            private String statusDesc;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getDepositAmount() {
                return depositAmount;
            }

            public String getDepositDate() {
                return depositDate;
            }

            public String getStatusDesc() {
                return statusDesc;
            }
        }
    }
}
