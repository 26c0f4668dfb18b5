/*
 * Wraps one contact record with a principal name, telephone, role id and role name, all read-only
 * strings.
 */
package com.ixreren.antworker.model;

public class ContectDefaultModelM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A single record with no id, unlike the list entries of ContectModelM, which carry one.
     */
    public static class DataBean {
        private String principalName;
        private String principalTel;
        private String roleId;
        private String roleName;

        public String getPrincipalName() {
            return principalName;
        }

        public String getPrincipalTel() {
            return principalTel;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
