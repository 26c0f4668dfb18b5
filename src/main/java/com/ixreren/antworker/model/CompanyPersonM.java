/*
 * Holds a list of workers, each with an id, name, head image and contractor marker. A check value
 * is the only field callers can change.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CompanyPersonM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String workerId;
        private String workerName;
        private String workerHeadImg;
        private String isContractor;
        /**
         * An int rather than a boolean, so it starts at 0 and callers decide which numbers mean
         * checked.
         */
        private int check;

        public String getWorkerId() {
            return workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public String getIsContractor() {
            return isContractor;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
