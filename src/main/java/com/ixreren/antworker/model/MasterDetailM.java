/*
 * Models a detailed worker profile: one DataBean with profile strings, a collect flag, lists of
 * tags, areas, skills, certificates, business names, name and value counts and case pictures, plus
 * one EvaluateInfoBean. Every field in every nested type has a setter, so a caller can build or
 * edit a profile in place. AreaInfoBean groups AreaList names under a cityName, and NameValueBean
 * serves both recOrderTypeNums and recOrderBrandNums. CasePicsBean is the only type here that
 * implements Serializable, so Java serialization of a DataBean or MasterDetailM fails even though
 * their pictures could be serialized.
 */
package com.ixreren.antworker.model;

import java.io.Serializable;
import java.util.List;

public class MasterDetailM {

    /**
     * The sole payload reference; getData() returns null until setData or a reflective fill stores
     * a DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference without changing the old object, so anything still
     * holding that object keeps seeing its values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A wide profile record in which counts, grades, amounts and statuses are all strings, so
     * every numeric or status check must parse or match text.
     */
    public static class DataBean {

        private String workerHeadImg;
        private String workerName;
        /**
         * starNum and starAvgGrade are stored as text, so a reader showing a rating must parse
         * them and handle null or bad input.
         */
        private String starNum;
        private String starAvgGrade;
        /**
         * companyNum, orderNum and organNum are strings, so nothing here checks that they hold
         * digits.
         */
        private String companyNum;
        private String orderNum;
        /**
         * currentVipFlag and vipFlag are two separate strings, so setting one does not change the
         * other.
         */
        private String currentVipFlag;
        private String vipFlag;
        private String memberType;
        private String contactTel;
        private String jobAge;
        /**
         * collectStatus is the only boolean in DataBean, so it reads false until set, while the
         * string fields read null.
         */
        private boolean collectStatus;
        /**
         * identityStatus is text, so any check of it compares strings and must allow for null.
         */
        private String identityStatus;
        /**
         * usableAmount is a string, so arithmetic on it needs parsing first.
         */
        private String usableAmount;
        /**
         * organCode, companyName and organNum are three separate strings, and no code keeps them
         * consistent with each other.
         */
        private String organCode;
        private String companyName;
        private String organNum;
        private String bzj;
        /**
         * Each list field starts null, not empty, until a setter or a fill assigns it, so a reader
         * must check for null before looping.
         */
        private List<String> gyTags;
        private List<AreaInfoBean> areaInfo;
        private List<String> skillList;
        private List<SkillCertListBean> skillCertList;
        private List<BusinessBean> business;
        /**
         * recOrderTypeNums and recOrderBrandNums share NameValueBean, so one reader can render
         * either list.
         */
        private List<NameValueBean> recOrderTypeNums;
        private List<NameValueBean> recOrderBrandNums;
        /**
         * caseIntro and casePics are set independently, so replacing one leaves the other as it
         * was.
         */
        private String caseIntro;
        private List<CasePicsBean> casePics;
        /**
         * evaluateNum holds a count as text, separate from evaluateInfo, which holds one
         * evaluation rather than a list.
         */
        private String evaluateNum;
        private EvaluateInfoBean evaluateInfo;

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        /**
         * Each setter stores the given reference as it is, including null, with no check or copy.
         */
        public void setWorkerHeadImg(String workerHeadImg) {
            this.workerHeadImg = workerHeadImg;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getStarNum() {
            return starNum;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public String getStarAvgGrade() {
            return starAvgGrade;
        }

        public void setStarAvgGrade(String starAvgGrade) {
            this.starAvgGrade = starAvgGrade;
        }

        public String getCompanyNum() {
            return companyNum;
        }

        public void setCompanyNum(String companyNum) {
            this.companyNum = companyNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getCurrentVipFlag() {
            return currentVipFlag;
        }

        public void setCurrentVipFlag(String currentVipFlag) {
            this.currentVipFlag = currentVipFlag;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getJobAge() {
            return jobAge;
        }

        public void setJobAge(String jobAge) {
            this.jobAge = jobAge;
        }

        /**
         * The boolean getter uses the is prefix, so bean-style readers see the property as
         * collectStatus.
         */
        public boolean isCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(boolean collectStatus) {
            this.collectStatus = collectStatus;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }

        public void setIdentityStatus(String identityStatus) {
            this.identityStatus = identityStatus;
        }

        public String getUsableAmount() {
            return usableAmount;
        }

        public void setUsableAmount(String usableAmount) {
            this.usableAmount = usableAmount;
        }

        public String getOrganCode() {
            return organCode;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getOrganNum() {
            return organNum;
        }

        public void setOrganNum(String organNum) {
            this.organNum = organNum;
        }

        public String getBzj() {
            return bzj;
        }

        public void setBzj(String bzj) {
            this.bzj = bzj;
        }

        public List<String> getGyTags() {
            return gyTags;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getGyTags().
         */
        public void setGyTags(List<String> gyTags) {
            this.gyTags = gyTags;
        }

        public List<AreaInfoBean> getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(List<AreaInfoBean> areaInfo) {
            this.areaInfo = areaInfo;
        }

        public List<String> getSkillList() {
            return skillList;
        }

        public void setSkillList(List<String> skillList) {
            this.skillList = skillList;
        }

        public List<SkillCertListBean> getSkillCertList() {
            return skillCertList;
        }

        public void setSkillCertList(List<SkillCertListBean> skillCertList) {
            this.skillCertList = skillCertList;
        }

        public List<BusinessBean> getBusiness() {
            return business;
        }

        public void setBusiness(List<BusinessBean> business) {
            this.business = business;
        }

        public List<NameValueBean> getRecOrderTypeNums() {
            return recOrderTypeNums;
        }

        public void setRecOrderTypeNums(List<NameValueBean> recOrderTypeNums) {
            this.recOrderTypeNums = recOrderTypeNums;
        }

        public List<NameValueBean> getRecOrderBrandNums() {
            return recOrderBrandNums;
        }

        public void setRecOrderBrandNums(List<NameValueBean> recOrderBrandNums) {
            this.recOrderBrandNums = recOrderBrandNums;
        }

        public String getCaseIntro() {
            return caseIntro;
        }

        public void setCaseIntro(String caseIntro) {
            this.caseIntro = caseIntro;
        }

        public List<CasePicsBean> getCasePics() {
            return casePics;
        }

        public void setCasePics(List<CasePicsBean> casePics) {
            this.casePics = casePics;
        }

        public String getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(String evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public EvaluateInfoBean getEvaluateInfo() {
            return evaluateInfo;
        }

        /**
         * Stores one EvaluateInfoBean reference; passing null clears it, and getEvaluateInfo then
         * returns null.
         */
        public void setEvaluateInfo(EvaluateInfoBean evaluateInfo) {
            this.evaluateInfo = evaluateInfo;
        }
    }

    /**
     * Groups area names under one cityName; because AreaList is nested here, other code names it
     * AreaInfoBean.AreaList.
     */
    public static class AreaInfoBean {

        /**
         * Starts null rather than empty, so a loop over a city's areas must check it first.
         */
        private List<AreaList> areaList;
        private String cityName;

        public List<AreaList> getAreaList() {
            return areaList;
        }

        /**
         * Replaces the whole area list reference instead of merging into the old list.
         */
        public void setAreaList(List<AreaList> areaList) {
            this.areaList = areaList;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Holds one areaName; the city it belongs to is known only through the enclosing
         * AreaInfoBean's list.
         */
        public static class AreaList {

            private String areaName;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }

    /**
     * A certificate entry whose certificateStatus is a string, so any status test is a text match
     * that must also handle null.
     */
    public static class SkillCertListBean {

        private String certificateStatus;
        private String certificateName;
        /**
         * certificateUrl is stored as given, with no check that it is a well-formed URL.
         */
        private String certificateUrl;

        public String getCertificateStatus() {
            return certificateStatus;
        }

        public void setCertificateStatus(String certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        public String getCertificateName() {
            return certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }
    }

    /**
     * Wraps one busName string, so the business list holds these objects rather than plain
     * strings.
     */
    public static class BusinessBean {

        private String busName;

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }
    }

    /**
     * A generic name and value pair; value is a string even when it holds a count, so totals need
     * parsing.
     */
    public static class NameValueBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One evaluation shown with the profile. Its vipFlag, memberType, starAvgGrade and starNum are
     * its own fields, independent of the DataBean fields with the same names.
     */
    public static class EvaluateInfoBean {

        private String icon;
        private String vipFlag;
        private String memberType;
        private String appraiserName;
        private String orderTypeName;
        /**
         * evaluateTime is text, so ordering evaluations by it depends on its format.
         */
        private String evaluateTime;
        private String starAvgGrade;
        private String starNum;
        /**
         * The tag strings for this evaluation, null until set rather than empty.
         */
        private List<String> evalutagList;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(String vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getAppraiserName() {
            return appraiserName;
        }

        public void setAppraiserName(String appraiserName) {
            this.appraiserName = appraiserName;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public String getStarAvgGrade() {
            return starAvgGrade;
        }

        public void setStarAvgGrade(String starAvgGrade) {
            this.starAvgGrade = starAvgGrade;
        }

        public String getStarNum() {
            return starNum;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public List<String> getEvalutagList() {
            return evalutagList;
        }

        public void setEvalutagList(List<String> evalutagList) {
            this.evalutagList = evalutagList;
        }
    }

    /**
     * No serialVersionUID is declared, so the serialization runtime derives one from the class
     * shape; adding or removing a field changes it, and streams written before the change no
     * longer read back.
     */
    public static class CasePicsBean implements Serializable {

        private String id;
        /**
         * originFileUrl is stored as given, and no code checks it against id.
         */
        private String originFileUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOriginFileUrl() {
            return originFileUrl;
        }

        public void setOriginFileUrl(String originFileUrl) {
            this.originFileUrl = originFileUrl;
        }
    }
}
