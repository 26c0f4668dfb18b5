/*
 * Holds recharge options under an object field: an ObjectBean whose chargeList holds entries with
 * an amount, a chargeConfigId, a remark and an int check flag.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class RechargeDataM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        /**
         * This list is null until setChargeList is called, and the setter keeps the list reference
         * it is given.
         */
        private List<ChargeListBean> chargeList;

        public List<ChargeListBean> getChargeList() {
            return chargeList;
        }

        public void setChargeList(List<ChargeListBean> chargeList) {
            this.chargeList = chargeList;
        }

        public static class ChargeListBean {

            /**
             * The amount is kept as text, so a caller doing arithmetic must parse it first.
             */
            private String amount;
            private String chargeConfigId;
            private String remark;
            /**
             * This is an int, so an entry that was never set reads 0. Selection is per entry, and
             * nothing here clears the other entries when one is set.
             */
            private int check;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getChargeConfigId() {
                return chargeConfigId;
            }

            public void setChargeConfigId(String chargeConfigId) {
                this.chargeConfigId = chargeConfigId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
