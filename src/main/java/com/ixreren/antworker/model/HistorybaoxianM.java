package com.ixreren.antworker.model;

public class HistorybaoxianM {
    public static class DataBean {
        private String workerName;
        private String tel;
        private String idCard;

        public String getWorkerName() {
            return workerName;
        }

        public String getTel() {
            return tel;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
