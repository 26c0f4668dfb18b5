/*
 * Holds a Result block and a list of WorkMateBean entries, each describing one worker by phone
 * number, name, head image, id and two flag strings. The outer fields are private and reached only
 * through accessors, while each WorkMateBean field is public and also has a getter and setter, so
 * both paths touch the same value.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WorkMateM {

    private Result result;
    private List<WorkMateBean> data;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public List<WorkMateBean> getData() {
        return data;
    }

    public void setData(List<WorkMateBean> data) {
        this.data = data;
    }

    public static class WorkMateBean {


        public String workerTel;
        public String workerName;
        public String workerHeadImg;
        public String workerId;
        /**
         * isBGT and isOutsideWorker are strings, not booleans, so callers compare text rather than
         * test a flag; nothing here limits their values.
         */
        public String isBGT;
        public String isOutsideWorker;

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

        public String getWorkerTel() {
            return workerTel;
        }

        public void setWorkerTel(String workerTel) {
            this.workerTel = workerTel;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getIsBGT() {
            return isBGT;
        }

        public void setIsBGT(String isBGT) {
            this.isBGT = isBGT;
        }

        public String getIsOutsideWorker() {
            return isOutsideWorker;
        }

        public void setIsOutsideWorker(String isOutsideWorker) {
            this.isOutsideWorker = isOutsideWorker;
        }

    }

    /**
     * Separate from ResultM and from the other nested Result types; message and code are public
     * and have no accessors.
     */
    public static class Result {
        public String message;
        public String code;
    }


}
