/*
 * Holds receiving-account details under data: the account type name, the account, the bank name,
 * the card holder, the branch bank name and a URL of supported banks, all read-only strings.
 */
package com.ixreren.antworker.model;

public class BindApilyM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accountTypeName;
        private String receiptAccount;
        private String bankName;
        private String cardHolder;
        private String branchBankName;
        /**
         * A URL string; nothing here checks its form.
         */
        private String supportedBankUrl;

        public String getAccountTypeName() {
            return accountTypeName;
        }

        public String getReceiptAccount() {
            return receiptAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolder() {
            return cardHolder;
        }

        public String getBranchBankName() {
            return branchBankName;
        }

        public String getSupportedBankUrl() {
            return supportedBankUrl;
        }
    }
}
