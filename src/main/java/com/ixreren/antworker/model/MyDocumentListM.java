/*
 * Holds a list response: a nested Result code and message plus a list of MySkillBean entries. Each
 * entry has a skill id, certificate name, audit status and a CertImg holding two URLs. No field
 * has a default, so the list, each entry's fields and certImg can all be null.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class MyDocumentListM {

    public Result result;
    public List<MySkillBean> data;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public List<MySkillBean> getData() {
        return data;
    }

    public void setData(List<MySkillBean> data) {
        this.data = data;
    }

    public static class Result {

        public String code;
        public String message;
    }

    /**
     * auditStatus is a string, so status checks are text comparisons and a null value needs
     * guarding.
     */
    public static class MySkillBean {
        public String skillId;
        public String certName;
        public String auditStatus;

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public String getCertName() {
            return certName;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public CertImg getCertImg() {
            return certImg;
        }

        public void setCertImg(CertImg certImg) {
            this.certImg = certImg;
        }

        /**
         * Declared after its accessors, which is legal for fields. It starts null, so
         * getCertImg().getSmallImgUrl() throws NullPointerException until a CertImg is assigned.
         */
        public CertImg certImg;

        public static class CertImg {

            public String originImgUrl;
            public String smallImgUrl;

            public String getSmallImgUrl() {
                return smallImgUrl;
            }

            public void setSmallImgUrl(String smallImgUrl) {
                this.smallImgUrl = smallImgUrl;
            }

            public String getOriginImgUrl() {
                return originImgUrl;
            }

            public void setOriginImgUrl(String originImgUrl) {
                this.originImgUrl = originImgUrl;
            }
        }
    }
}
