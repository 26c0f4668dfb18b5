/*
 * Holds one page of money entries: MasterMoneyM wraps a DataBean that pairs a page count with the
 * List of DetailListBean rows. A caller goes through getData().getData() and checks each level for
 * null. Every row value, the amount included, is a String that is stored and returned unchanged.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MasterMoneyM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The page count is text, so using it to stop paging, for example comparing current page 3
         * with "3", needs it parsed to a number first and null handled.
         */
        private String totalPage;
        private List<DetailListBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public List<DetailListBean> getData() {
            return data;
        }

        public void setData(List<DetailListBean> data) {
            this.data = data;
        }

        /**
         * Nested inside DataBean, so its full name is MasterMoneyM.DataBean.DetailListBean.
         */
        public static class DetailListBean {

            private String lockType;
            private String amount;
            private String otName;
            private String orderId;
            private String address;

            public String getLockType() {
                return lockType;
            }

            public void setLockType(String lockType) {
                this.lockType = lockType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOtName() {
                return otName;
            }

            public void setOtName(String otName) {
                this.otName = otName;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
