/*
 * Models one page of evaluations. DataBean carries the page and record totals as strings, plus the
 * entries of that page, each giving the appraiser, order type, stars, time, text and tags.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class CompanyPJListM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The totals are strings, so paging logic must parse them before comparing. For example, a
         * totalPage of "3" parses to 3, and a caller can keep requesting pages until its current
         * page number reaches 3.
         */
        private String totalPage;
        private String totalRecord;
        /**
         * Shares the name data with the outer field, so the full path to the entries is
         * getData().getData().
         */
        private List<EvaluateBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public String getTotalRecord() {
            return totalRecord;
        }

        public List<EvaluateBean> getData() {
            return data;
        }

        public static class EvaluateBean {
            private String icon;
            private String vipFlag;
            private String memberType;
            private String appraiserName;
            private String orderTypeName;
            private String starNum;
            private String starAvgGrade;
            private String evaluateTime;
            private String evaluateContent;
            /**
             * Tag list of one evaluation. Nothing here initialises it, so it may be null and loops
             * must guard it.
             */
            private List<String> evalutagList;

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

            public String getStarNum() {
                return starNum;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public List<String> getEvalutagList() {
                return evalutagList;
            }
        }
    }
}
