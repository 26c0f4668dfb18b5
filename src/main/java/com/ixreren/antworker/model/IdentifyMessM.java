/*
 * Holds a parsed identity-card response: a ResultM status next to a DataBean payload. The payload
 * splits into front-side fields, back-side fields and a head image, and each image type carries
 * its own pair of image URLs. Every field is public and also has a getter and setter over the same
 * storage, so either route reads and writes one value. Nothing here validates or converts data.
 * String fields start as empty strings while every nested object starts null, so callers walking
 * DataBean to FrontInfo to FrontImg must check each link.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from each class's shape.
 * Adding, removing or renaming a field in any of these classes makes previously serialized
 * instances of that class fail to deserialize.
 */
public class IdentifyMessM implements Serializable {

    /**
     * Null until assigned; getResult does no null check.
     */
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
     * Serializable like all of its nested types, so a whole DataBean tree can go through Java
     * serialization as one object graph.
     */
    public static class DataBean implements Serializable {

        /**
         * frontInfo, versoInfo and headImg start null, unlike the string fields beside them, so
         * these getters can return null.
         */
        public FrontInfo frontInfo;
        public VersoInfo versoInfo;
        public HeadImg headImg;
        /**
         * Payload-level photo id, separate from the photoId fields in FrontInfo and VersoInfo. The
         * three are independent strings, so setting one leaves the others at their previous
         * values, which are empty on a fresh instance.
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
         * Text fields of the card front, all strings including birthday and cardNo, so no date
         * parsing or number format is checked at this level.
         */
        public static class FrontInfo implements Serializable{

            public String userName="";
            public String gender="";
            public String nation="";
            public String birthday="";
            public String regAddress="";
            public String cardNo="";
            public String photoId="";
            /**
             * Null by default; the front image URLs live in FrontImg rather than on FrontInfo
             * itself.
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
             * Has the same two URL fields as VersoImg and HeadImg but is a separate type, so one
             * cannot be assigned where another is expected and copying needs field-by-field
             * assignment.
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
            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }
        }

        /**
         * Back-side fields: licAuth and effectiveDate as plain strings, plus their own photoId and
         * a VersoImg that starts null.
         */
        public static class VersoInfo implements Serializable{

            public String licAuth="";
            public String effectiveDate="";
            public String photoId="";
            public VersoImg versoImg;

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
            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }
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
        }

        /**
         * Head image sits directly on DataBean, as a sibling of FrontInfo and VersoInfo rather
         * than inside either.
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
