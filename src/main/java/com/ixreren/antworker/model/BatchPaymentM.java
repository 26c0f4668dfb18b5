/*
 * The outer class has no members of its own and only nests BatchPayBean, which holds a name, a
 * photo, a money string and an isOnlinePay flag.
 */
package com.ixreren.antworker.model;

public class BatchPaymentM {
    public static class BatchPayBean {
        private String name;
        private String photo;
        private String money;
        /**
         * The only field with a setter, kept as a string.
         */
        private String isOnlinePay;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMoney() {
            return money;
        }

        public String getIsOnlinePay() {
            return isOnlinePay;
        }

        public void setIsOnlinePay(String isOnlinePay) {
            this.isOnlinePay = isOnlinePay;
        }
    }
}
