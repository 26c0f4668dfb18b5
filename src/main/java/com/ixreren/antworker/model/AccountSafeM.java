/*
 * Wraps account and security details under data, read through getters.
 */
package com.ixreren.antworker.model;

public class AccountSafeM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String workerName;
        private String workerHeadImg;
        private String cy_year;
        /**
         * workerTel and tel are separate fields, and nothing here ties one to the other.
         */
        private String workerTel;
        private String tel;
        /**
         * bindFlag is a public field with no getter, unlike its neighbours, so callers read and
         * write it directly.
         */
        public String bindFlag;
        private String accountTypeName;
        private String receiptAccount;

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public String getCy_year() {
            return cy_year;
        }

        public String getWorkerTel() {
            return workerTel;
        }

        public String getTel() {
            return tel;
        }

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public String getReceiptAccount() {
            return receiptAccount;
        }
    }
}
