/*
 * Holds a list of contact records, each with an id, principal name, telephone, role id and role
 * name, all read-only strings.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class ContectModelM {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id tells records apart. The other four fields match the single record in
         * ContectDefaultModelM.
         */
        private String id;
        private String principalName;
        private String principalTel;
        private String roleId;
        private String roleName;

        public String getId() {
            return id;
        }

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
