/*
 * Wraps one page of order rows: DataBean holds totalPage as a string and the rows as a list of
 * MyOrderListBean.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is text, not a number, so paging logic must parse it and handle null or non-numeric
         * values itself.
         */
        private String totalPage;
        /**
         * Each row has the fields of MyOrderListBean, so that class is the row type.
         */
        private List<MyOrderListBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public List<MyOrderListBean> getData() {
            return data;
        }

        public void setData(List<MyOrderListBean> data) {
            this.data = data;
        }
    }
}
