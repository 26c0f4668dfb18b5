/*
 * Describes call-card entries, each with a call-times value, an amount and a check marker. The
 * outer class and ObjectBean declare no members, so they only scope CallcardListBean.
 */
package com.ixreren.antworker.model;

public class MobileNumDataM {

    public static class ObjectBean {

        public static class CallcardListBean {

            /**
             * An int, so it reads 0 until set, while the String fields read null.
             */
            private int check;
            private String callTimes;
            private String amount;

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public String getCallTimes() {
                return callTimes;
            }

            public void setCallTimes(String callTimes) {
                this.callTimes = callTimes;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
