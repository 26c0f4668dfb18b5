/*
 * Holds the login response: a shared ResultM status plus an ObjectBean payload of account and push
 * settings. Some ObjectBean fields are private and reachable only through accessors, while others
 * are public. All of them are strings or a string list, so flags such as homeIsExist and
 * showB2FBtn, and amounts such as max_withdraw_amount and invoiceRate, get no type checking here.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class LoginDataM {

    public ResultM result;
    public ObjectBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public ObjectBean getData() {
        return data;
    }

    public void setData(ObjectBean data) {
        this.data = data;
    }

    public static class ObjectBean {
        /**
         * roleType : 角色类型
         * workerId : 零工编码
         * organCode : 零工注册来源码
         */

        private String invoiceRate;
        /**
         * Public, unlike invoiceRate, organCode and showB2FBtn, so callers may read it directly or
         * through getHomeIsExist; it starts null.
         */
        public String homeIsExist;
        public String roleType;
        public String workerId;
        public String workerAddrInterval;
        /**
         * Kept as a string with no default, so any caller comparing it with an amount must parse
         * it and handle null first.
         */
        public String max_withdraw_amount;
        private String organCode;
        private String showB2FBtn;

        public String getShowB2FBtn() {
            return showB2FBtn;
        }

        public void setShowB2FBtn(String showB2FBtn) {
            this.showB2FBtn = showB2FBtn;
        }

        public String getOrganCode() {
            return organCode;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        public String getInvoiceRate() {
            return invoiceRate;
        }

        public void setInvoiceRate(String invoiceRate) {
            this.invoiceRate = invoiceRate;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getMax_withdraw_amount() {
            return max_withdraw_amount;
        }

        public void setMax_withdraw_amount(String max_withdraw_amount) {
            this.max_withdraw_amount = max_withdraw_amount;
        }

        public String getWorkerAddrInterval() {
            return workerAddrInterval;
        }

        public void setWorkerAddrInterval(String workerAddrInterval) {
            this.workerAddrInterval = workerAddrInterval;
        }

        public String getHomeIsExist() {
            return homeIsExist;
        }

        public void setHomeIsExist(String homeIsExist) {
            this.homeIsExist = homeIsExist;
        }

        /**
         * tel and push_alias default to empty strings, while push_tags has no initializer. A fresh
         * ObjectBean therefore yields non-null text but a null tag list.
         */
        public String tel = "";
        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String push_alias = "";
        public String getPush_alias() {
            return push_alias;
        }

        public void setPush_alias(String push_alias) {
            this.push_alias = push_alias;
        }

        /**
         * A null list and an empty list are distinct here. setPush_tags stores the given reference
         * as-is, so later changes to that list show through this bean.
         */
        public List<String> push_tags;
        public List<String> getPush_tags() {
            return push_tags;
        }

        public void setPush_tags(List<String> push_tags) {
            this.push_tags = push_tags;
        }
    }
}
