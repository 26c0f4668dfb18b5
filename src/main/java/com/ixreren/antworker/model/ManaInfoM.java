package com.ixreren.antworker.model;

/**
 * The manager's own profile as worker/workerDetail.do answers it, read by the manager info screen.
 */
public class ManaInfoM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String workerHeadImg;
        private String workerName;
        private String contactTel;
        private String jobAge;

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getJobAge() {
            return jobAge;
        }
    }
}
