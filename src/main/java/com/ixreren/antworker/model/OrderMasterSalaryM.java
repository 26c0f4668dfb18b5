/*
 * Models a response listing per-worker amounts for an order: a Result with code and message plus a
 * list of DataBean entries, each holding an amount and worker identity fields as text. Only
 * accessors, no logic; the list is null until set and returned without copying.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class OrderMasterSalaryM {

    public List<DataBean> data;

    public Result result;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * Amount as text, so totals need each entry parsed first, which throws on null or
         * non-numeric values.
         */
        public String amount;
        public String workerId;
        public String workerHeadImg;
        public String workerName;
        public String isExternal; //外接师傅：0，平台师傅:1

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public void setWorkerHeadImg(String workerHeadImg) {
            this.workerHeadImg = workerHeadImg;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getIsExternal() {
            return isExternal;
        }

        public void setIsExternal(String isExternal) {
            this.isExternal = isExternal;
        }
    }

    /**
     * Separate type from OrderMasterManaM.Result despite equal fields.
     */
    public static class Result {
        public String code;
        public String message;

    }
}
