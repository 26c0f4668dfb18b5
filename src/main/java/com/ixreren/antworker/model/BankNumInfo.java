/*
 * Holds a bank id, a worker name and a bank name under data.
 */
package com.ixreren.antworker.model;

public class BankNumInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankId;
        private String workerName;
        /**
         * bankName is public and has no getter, unlike the two fields above it.
         */
        public String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getWorkerName() {
            return workerName;
        }
    }
}
