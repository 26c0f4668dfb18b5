/*
 * Holds the people on an order under the key object rather than data: a total, an onConfirm value
 * and a list of OrderUsersBean entries. getYiZhiPai in AssignmentInsurancePresenter passes
 * YiZhiPaiListM.class to its listener and hands the result to saveUserData. orderUserId and
 * compUserId carry the names of the fields that setJiZhang, setCallMobile and delete send.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class YiZhiPaiListM {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String total;
        private String onConfirm;
        private List<OrderUsersBean> orderUsers;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getOnConfirm() {
            return onConfirm;
        }

        public void setOnConfirm(String onConfirm) {
            this.onConfirm = onConfirm;
        }

        public List<OrderUsersBean> getOrderUsers() {
            return orderUsers;
        }

        public void setOrderUsers(List<OrderUsersBean> orderUsers) {
            this.orderUsers = orderUsers;
        }

        /**
         * OrderUsersBean has getters only, so its fields stay null unless code writes the private
         * fields directly. Callers should expect null values.
         */
        public static class OrderUsersBean {
            private String orderUserId;
            private String compUserId;
            private String userType;
            private String workerName;
            private String workerHeadImg;
            private String telephone;
            /**
             * payAmount is a string. The amount that setJiZhang sends is likewise the caller's
             * text.
             */
            private String payAmount;

            public String getOrderUserId() {
                return orderUserId;
            }

            public String getCompUserId() {
                return compUserId;
            }

            public String getUserType() {
                return userType;
            }

            public String getWorkerName() {
                return workerName;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getPayAmount() {
                return payAmount;
            }
        }
    }
}
