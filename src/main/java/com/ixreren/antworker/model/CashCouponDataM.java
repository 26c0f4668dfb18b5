/*
 * Outer classes with no members of their own nest CouponListBean, which holds one coupon: an
 * amount, a required amount, an expiry date, a remark and a type.
 */
package com.ixreren.antworker.model;

public class CashCouponDataM {
    public static class ObjectBean {
        public static class CouponListBean {
            /**
             * The amounts and the expiry date are strings, so comparing them needs parsing first.
             */
            private String amount;
            private String requireAmount;
            private String expireDate;
            private String remark;
            private String type;

            public String getAmount() {
                return amount;
            }

            public String getRequireAmount() {
                return requireAmount;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }
        }
    }
}
