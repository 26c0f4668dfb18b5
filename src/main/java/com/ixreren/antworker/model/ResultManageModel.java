/*
 * Holds one set of company fields under data: a headImg reference, organization_code, the company
 * name, the admin name and employeeNum, all as strings.
 */
package com.ixreren.antworker.model;

public class ResultManageModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String headImg;
        /**
         * The underscore name is kept in the field and its accessors, and renaming it changes what
         * any binding by field name sees.
         */
        private String organization_code;
        private String companyName;
        private String adminName;
        /**
         * This count is held as text, so a caller doing arithmetic must parse it and handle null.
         */
        private String employeeNum;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getOrganization_code() {
            return organization_code;
        }

        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getEmployeeNum() {
            return employeeNum;
        }

        public void setEmployeeNum(String employeeNum) {
            this.employeeNum = employeeNum;
        }
    }
}
