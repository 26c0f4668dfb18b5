/*
 * Holds a response with a nested Result code and message plus a DataBean carrying remarks, a
 * totalAmount and a billList of DetailListBean rows. Amounts are strings at both levels, and
 * nothing here sums the rows. totalAmount is whatever was stored and need not match the billList
 * entries.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MasterDaishouMoneyM {
    public DataBean data;
    /**
     * Uses its own nested Result type rather than ResultM.
     */
    public Result result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
    public static class Result{
        public String code;
        public String message;
    }
    public static class DataBean {

        public String remarks;
        public String totalAmount;
        /**
         * Null on a fresh instance, so callers iterating it must guard against null as well as an
         * empty list.
         */
        public List<DetailListBean> billList;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<DetailListBean> getBillList() {
            return billList;
        }

        public void setBillList(List<DetailListBean> billList) {
            this.billList = billList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Each row keeps order id, order type name, address, amount and the fkInfo and ysInfo
         * strings, all as unparsed text with null defaults.
         */
        public static class DetailListBean {

            public String orderTypeName;
            public String orderId;
            public String address;
            /**
             * Amount is stored as text, so summing rows means parsing each one, and the caller
             * must handle null or non-numeric entries.
             */
            public String amount;
            public String fkInfo;
            public String ysInfo;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getYsInfo() {
                return ysInfo;
            }

            public void setYsInfo(String ysInfo) {
                this.ysInfo = ysInfo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public String getFkInfo() {
                return fkInfo;
            }

            public void setFkInfo(String fkInfo) {
                this.fkInfo = fkInfo;
            }
        }
    }

}
