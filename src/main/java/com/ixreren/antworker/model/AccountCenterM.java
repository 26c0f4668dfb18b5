/*
 * Holds an account summary under data: amounts, a deposit, a nested bzj status, profile fields and
 * flags. Every value is a string, including the amounts and itemSize, so any arithmetic on them
 * needs parsing first. No field has a setter.
 */
package com.ixreren.antworker.model;

public class AccountCenterM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every member has a getter and none has a setter, so callers can only read it; a field that
     * was never assigned reads as null.
     */
    public static class DataBean {
        /**
         * The four amount fields are plain strings, with no number type and no rounding applied
         * here.
         */
        private String usable_amount;
        private String total_amount;
        private String lock_amount;
        private String wait_receipt_amount;
        private String depositAmount;
        /**
         * Nested status object. It is null unless assigned, so check it before reading its code or
         * description.
         */
        private BzjBean bzj;
        private String icon;
        private String name;
        private String userType;
        private String auditStatus;
        private String companyName;
        private String itemSize;
        private String vipFlag;
        private String memberType;

        public String getUsable_amount() {
            return usable_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getLock_amount() {
            return lock_amount;
        }

        public String getWait_receipt_amount() {
            return wait_receipt_amount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public BzjBean getBzj() {
            return bzj;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUserType() {
            return userType;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getItemSize() {
            return itemSize;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public String getMemberType() {
            return memberType;
        }

        /**
         * Pairs a status code with its description, both as strings.
         */
        public static class BzjBean {
            private String status_code;
            private String status_desc;

            public String getStatus_code() {
                return status_code;
            }

            public String getStatus_desc() {
                return status_desc;
            }
        }
    }
}
