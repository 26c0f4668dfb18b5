/*
 * Holds one detail record: an order id, an order type name and a list of deposit entries, each
 * wrapping a single String value. There is no logic, so each getter returns what was last set, or
 * null before that.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class WddDetailInfoM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderId;
        /**
         * Each element carries only a value String with no label or key, so callers can tell
         * elements apart only by their position in the list.
         */
        private List<DepositInfoBean> depositInfo;
        private String orderTypeName;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<DepositInfoBean> getDepositInfo() {
            return depositInfo;
        }

        public void setDepositInfo(List<DepositInfoBean> depositInfo) {
            this.depositInfo = depositInfo;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public static class DepositInfoBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
