/*
 * Holds a ResultM block and an ObjectBean of five strings: companyName, businessTypeMark,
 * validateResult, identityStatus and serviceAreaMark. Only the nested ObjectBean is Serializable
 * and the outer wrapper is not, so only the data part can go through Java serialization on its
 * own.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;

public class ValidateBasicInfo {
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

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or renaming a field changes it, and forms serialized before the change then fail to
     * read back with InvalidClassException.
     */
    public static class ObjectBean implements Serializable {
        public String companyName;
        public String businessTypeMark;
        public String validateResult;
        public String identityStatus;
        public String serviceAreaMark;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getBusinessTypeMark() {
            return businessTypeMark;
        }

        public void setBusinessTypeMark(String businessTypeMark) {
            this.businessTypeMark = businessTypeMark;
        }

        public String getValidateResult() {
            return validateResult;
        }

        public void setValidateResult(String validateResult) {
            this.validateResult = validateResult;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(String identityStatus) {
            this.identityStatus = identityStatus;
        }

        public String getServiceAreaMark() {
            return serviceAreaMark;
        }

        public void setServiceAreaMark(String serviceAreaMark) {
            this.serviceAreaMark = serviceAreaMark;
        }
    }
}
