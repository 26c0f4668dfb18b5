/*
 * Holds two lists under data. The first has skills, each with a selection flag, a need-certificate
 * flag and image links. The second has skill certificates, each with a name, a photo id and a
 * nested pair of image URLs. SkillBean has a setter for every field, so a skill's selection or
 * photo can be changed in place, while SkillCertBean and its URL pair are read-only.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CanDoTypeM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null unless assigned, so code that loops over them should check first.
         */
        private List<SkillBean> skillList;
        private List<SkillCertBean> skillCertList;

        public List<SkillBean> getSkillList() {
            return skillList;
        }

        public List<SkillCertBean> getSkillCertList() {
            return skillCertList;
        }

        public static class SkillBean {
            private String skillId;
            private String skillName;
            /**
             * selectFlag and isNeedCert are strings, not booleans; the values that mean yes are
             * fixed by whoever sets and reads them.
             */
            private String selectFlag;
            private String isNeedCert;
            private String certName;
            /**
             * photoId, smallImgUrl and originImgUrl each have their own setter, and nothing here
             * keeps them consistent with one another.
             */
            private String photoId;
            private String smallImgUrl;
            private String originImgUrl;

            public String getSkillId() {
                return skillId;
            }

            public void setSkillId(String skillId) {
                this.skillId = skillId;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }

            public String getSelectFlag() {
                return selectFlag;
            }

            public void setSelectFlag(String selectFlag) {
                this.selectFlag = selectFlag;
            }

            public String getIsNeedCert() {
                return isNeedCert;
            }

            public void setIsNeedCert(String isNeedCert) {
                this.isNeedCert = isNeedCert;
            }

            public String getCertName() {
                return certName;
            }

            public void setCertName(String certName) {
                this.certName = certName;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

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

        public static class SkillCertBean {
            private String certName;
            private String photoId;
            /**
             * A nested object rather than two flat strings. It is null unless assigned, so check
             * it before reading its URLs.
             */
            private CertPicUrlBean certPicUrl;

            public String getCertName() {
                return certName;
            }

            public String getPhotoId() {
                return photoId;
            }

            public CertPicUrlBean getCertPicUrl() {
                return certPicUrl;
            }

            /**
             * Holds the same pair of URL fields that SkillBean keeps flat, but read-only.
             */
            public static class CertPicUrlBean {
                private String smallImgUrl;
                private String originImgUrl;

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }

                public String getOriginImgUrl() {
                    return originImgUrl;
                }
            }
        }
    }
}
