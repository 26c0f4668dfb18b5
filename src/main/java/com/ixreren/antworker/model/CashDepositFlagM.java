/*
 * Holds a deposit status under data: a status code and description, a contract amount, an apply
 * number, a service phone number and a sign error description, all strings.
 */
package com.ixreren.antworker.model;

public class CashDepositFlagM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The code is a string, so compare it with equals rather than ==.
         */
        private String status_code;
        private String status_desc;
        private String contract_amount;
        private String apply_no;
        private String service_tel;
        /**
         * Null unless assigned, so check it before showing it.
         */
        private String sign_error_desc;

        public String getStatus_code() {
            return status_code;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getContract_amount() {
            return contract_amount;
        }

        public String getApply_no() {
            return apply_no;
        }

        public String getService_tel() {
            return service_tel;
        }

        public String getSign_error_desc() {
            return sign_error_desc;
        }
    }
}
