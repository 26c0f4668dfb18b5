/*
 * Holds an authentication-info response shaped like IdentifyMessM: a ResultM plus a DataBean with
 * front fields, back fields and a head image, each image type carrying small and original URLs.
 * Its nested classes share names with those in IdentifyMessM but are separate types, so instances
 * cannot move between the two models without copying each field. String fields default to empty
 * strings, while nested objects default to null and must be checked link by link.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;

/**
 * The wrapper does not implement Serializable while DataBean and its nested types do. Java
 * serialization therefore applies to a DataBean tree but not to a ManaAuthenInfoM that holds one.
 */
public class ManaAuthenInfoM {

    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * No serialVersionUID is declared here or in the nested classes, so each class's serial form
     * is derived from its current fields and changes whenever they change.
     */
    public static class DataBean implements Serializable {

        public FrontInfo frontInfo;
        public VersoInfo versoInfo;
        public HeadImg headImg;
        /**
         * Top-level photoId, independent of the photoId fields declared further down in FrontInfo
         * and VersoInfo.
         */
        public String photoId="";

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public FrontInfo getFrontInfo() {
            return frontInfo;
        }

        public void setFrontInfo(FrontInfo frontInfo) {
            this.frontInfo = frontInfo;
        }

        public VersoInfo getVersoInfo() {
            return versoInfo;
        }

        public void setVersoInfo(VersoInfo versoInfo) {
            this.versoInfo = versoInfo;
        }

        public HeadImg getHeadImg() {
            return headImg;
        }

        public void setHeadImg(HeadImg headImg) {
            this.headImg = headImg;
        }

        /**
         * All front fields are strings with empty defaults, so on a fresh instance an unset
         * birthday or cardNo reads as empty text rather than null.
         */
        public static class FrontInfo implements Serializable{
            public String userName="";
            public String gender="";
            public String nation="";
            public String birthday="";
            public String regAddress="";
            public String cardNo="";

            /**
             * Null by default, unlike the string fields above it.
             */
            public FrontImg frontImg;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getRegAddress() {
                return regAddress;
            }

            public void setRegAddress(String regAddress) {
                this.regAddress = regAddress;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }
            public FrontImg getFrontImg() {
                return frontImg;
            }

            public void setFrontImg(FrontImg frontImg) {
                this.frontImg = frontImg;
            }

            /**
             * Has the same fields as VersoImg and HeadImg yet is a distinct type, and it is also
             * distinct from the FrontImg in IdentifyMessM.
             */
            public static class FrontImg implements Serializable{
                public String smallImgUrl="";
                public String originImgUrl="";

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
            /**
             * Front-side photo id, separate from DataBean.photoId and VersoInfo.photoId; setting
             * one leaves the others unchanged.
             */
            public String photoId="";
            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }
        }

        /**
         * Back-side data: licAuth and effectiveDate as strings, a VersoImg that starts null, and
         * its own photoId declared at the end of the class.
         */
        public static class VersoInfo implements Serializable{
            public String licAuth="";
            public String effectiveDate="";
            public VersoImg versoImg;
            public VersoImg getVersoImg() {
                return versoImg;
            }

            public void setVersoImg(VersoImg versoImg) {
                this.versoImg = versoImg;
            }

            public static class VersoImg implements Serializable{
                public String smallImgUrl="";
                public String originImgUrl="";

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
            public String getLicAuth() {
                return licAuth;
            }

            public void setLicAuth(String licAuth) {
                this.licAuth = licAuth;
            }

            public String getEffectiveDate() {
                return effectiveDate;
            }

            public void setEffectiveDate(String effectiveDate) {
                this.effectiveDate = effectiveDate;
            }

            public String photoId="";
            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

        }

        /**
         * The head image hangs directly off DataBean, not inside FrontInfo, so its URLs are
         * reached through data.headImg rather than through the front side.
         */
        public static class HeadImg implements Serializable{
            public String smallImgUrl="";
            public String originImgUrl="";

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
