/*
 * Holds a list of applicant workers under data, each with an info id, a worker id, a name, a
 * phone, an age and a head image.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ApplyDataM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * infoId and workerId are separate ids on the same row.
         */
        private String infoId;
        private String workerId;
        private String workerName;
        private String workerTel;
        /**
         * Age is a string, so comparing or sorting by it needs parsing first.
         */
        private String workerAge;
        private String workerHeadImg;

        public String getInfoId() {
            return infoId;
        }

        public String getWorkerId() {
            return workerId;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public String getWorkerAge() {
            return workerAge;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }
    }
}
