/*
 * Models a company or worker profile response. One DataBean carries identity and contact text,
 * star counts and grades, VIP and membership markers, and a collected flag. It also holds tag and
 * area lists, business types, case text with pictures, two name and value tallies, and a single
 * evaluation entry. Counts and grades are strings, so display code shows them as text and any
 * arithmetic needs parsing first. Every type here has getters only, so the profile is read-only
 * once built.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CompanyDetailM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String workerHeadImg;
        private String companyName;
        private String organCode;
        private String workerName;
        private String contactTel;
        /**
         * starNum and starAvgGrade are separate strings. Nothing here checks that one agrees with
         * the other.
         */
        private String starNum;
        private String starAvgGrade;
        private String companyNum;
        private String orderNum;
        /**
         * Two VIP markers, currentVipFlag and vipFlag, are kept with no link between them here.
         * Code that shows membership must pick the one it means.
         */
        private String currentVipFlag;
        private String vipFlag;
        private String memberType;
        /**
         * The only boolean field, so it defaults to false when not filled, while the string fields
         * default to null.
         */
        private boolean collectStatus;
        private List<String> gyTags;
        /**
         * AreaInfoBean is declared directly inside CompanyDetailM rather than inside DataBean.
         * Code elsewhere refers to it as CompanyDetailM.AreaInfoBean.
         */
        private List<AreaInfoBean> areaInfo;
        private List<BusinessTypeInfoBean> businessTypeInfo;
        private String caseIntro;
        private List<CasePicsBean> casePics;
        /**
         * Both tallies use NameValueBean, so the same code can read either list. Value is a
         * string, so sorting by count needs parsing first.
         */
        private List<NameValueBean> recOrderTypeNums;
        private List<NameValueBean> recOrderBrandNums;
        /**
         * The evaluation count is held apart from evaluateInfo, which is one entry rather than a
         * list.
         */
        private String evaluateNum;
        private EvaluateInfoBean evaluateInfo;

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getOrganCode() {
            return organCode;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getStarAvgGrade() {
            return starAvgGrade;
        }

        public String getCompanyNum() {
            return companyNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getCurrentVipFlag() {
            return currentVipFlag;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public String getMemberType() {
            return memberType;
        }

        public boolean isCollectStatus() {
            return collectStatus;
        }

        public List<String> getGyTags() {
            return gyTags;
        }

        public List<AreaInfoBean> getAreaInfo() {
            return areaInfo;
        }

        public List<BusinessTypeInfoBean> getBusinessTypeInfo() {
            return businessTypeInfo;
        }

        public String getCaseIntro() {
            return caseIntro;
        }

        public List<CasePicsBean> getCasePics() {
            return casePics;
        }

        public List<NameValueBean> getRecOrderTypeNums() {
            return recOrderTypeNums;
        }

        public List<NameValueBean> getRecOrderBrandNums() {
            return recOrderBrandNums;
        }

        public String getEvaluateNum() {
            return evaluateNum;
        }

        public EvaluateInfoBean getEvaluateInfo() {
            return evaluateInfo;
        }

        public static class BusinessTypeInfoBean {
            private String busName;

            public String getBusName() {
                return busName;
            }
        }

        public static class CasePicsBean {
            private String id;
            private String originFileUrl;

            public String getId() {
                return id;
            }

            public String getOriginFileUrl() {
                return originFileUrl;
            }
        }

        public static class NameValueBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Repeats the star, VIP and membership fields of the outer profile with values of its own.
         * Code showing both must not mix up the two sets.
         */
        public static class EvaluateInfoBean {
            private String starNum;
            private String starAvgGrade;
            private String icon;
            private String vipFlag;
            private String memberType;
            private String appraiserName;
            private String orderTypeName;
            private String evaluateTime;
            private List<String> evalutagList;

            public String getStarNum() {
                return starNum;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public String getIcon() {
                return icon;
            }

            public String getVipFlag() {
                return vipFlag;
            }

            public String getMemberType() {
                return memberType;
            }

            public String getAppraiserName() {
                return appraiserName;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public List<String> getEvalutagList() {
                return evalutagList;
            }
        }
    }

    /**
     * Groups area names under a city name as a two-level list: a profile may list several cities,
     * each with several areas.
     */
    public static class AreaInfoBean {
        private String cityName;
        private List<AreaList> areaList;

        public String getCityName() {
            return cityName;
        }

        public List<AreaList> getAreaList() {
            return areaList;
        }

        public static class AreaList {
            private String areaName;

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
