/*
 * Holds one page of list results: a total page count and a list of detail rows, each row six
 * Strings covering an identifier, a title, a deposit amount, wddDate, and a status given as both
 * description and code. Nothing is computed here; paging and status mapping are left to the code
 * that reads it.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WddDetailListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a String, so a paging loop must parse it: Integer.parseInt("3") gives 3, while
         * null or blank text throws NumberFormatException.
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

        public static class DetailListBean {

            private String listId;
            private String wddTitle;
            /**
             * A text amount, so totals need parsing; no currency or scale is fixed here.
             */
            private String depositAmount;
            private String wddDate;
            private String statusDesc;
            /**
             * statusCode and statusDesc are set independently, and nothing keeps them in
             * agreement.
             */
            private String statusCode;

            public String getListId() {
                return listId;
            }

            public void setListId(String listId) {
                this.listId = listId;
            }

            public String getWddTitle() {
                return wddTitle;
            }

            public void setWddTitle(String wddTitle) {
                this.wddTitle = wddTitle;
            }

            public String getDepositAmount() {
                return depositAmount;
            }

            public void setDepositAmount(String depositAmount) {
                this.depositAmount = depositAmount;
            }

            public String getWddDate() {
                return wddDate;
            }

            public void setWddDate(String wddDate) {
                this.wddDate = wddDate;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }
        }
    }
}
