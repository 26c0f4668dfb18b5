/*
 * Holds one response: a DataBean with four strings (busTypeName, amount, withdrawAccount,
 * withdrawWay) and its own nested Result carrying message and code. amount is kept as text, so any
 * arithmetic on it needs a parse by the caller.
 */
package com.ixreren.antworker.model;

public class TiXianMessM {
    public DataBean data;
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String busTypeName;
        public String amount;
        public String withdrawAccount;
        public String withdrawWay;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBusTypeName() {
            return busTypeName;
        }

        public void setBusTypeName(String busTypeName) {
            this.busTypeName = busTypeName;
        }

        public String getWithdrawWay() {
            return withdrawWay;
        }

        public void setWithdrawWay(String withdrawWay) {
            this.withdrawWay = withdrawWay;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        public void setWithdrawAccount(String withdrawAccount) {
            this.withdrawAccount = withdrawAccount;
        }
    }

    /**
     * Declared inside this class and separate from ResultM, so it cannot be passed where a ResultM
     * is expected; its two fields have no accessors and are read directly.
     */
    public static class Result {
        public String message;
        public String code;
    }
}
