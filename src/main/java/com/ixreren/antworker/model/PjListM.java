/*
 * Holds a list of PingJiaBean review entries nested two deep: the outer data field is a DataBean
 * whose own data field is the list, so a reader calls getData().getData(). Each entry carries an
 * icon, star figures, the order type name, the appraiser's name, a list of tag strings, a time,
 * the text and two member markers. All values are Strings or a List of Strings, and none is
 * parsed, so star counts and times arrive as text.
 */
package com.ixreren.antworker.model;

import java.util.List;

public class PjListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This field has the same name as the outer field but a different type: the outer data
         * holds this DataBean, and this one holds the list.
         */
        private List<PingJiaBean> data;

        public List<PingJiaBean> getData() {
            return data;
        }

        public void setData(List<PingJiaBean> data) {
            this.data = data;
        }

        public static class PingJiaBean {

            private String icon;
            /**
             * starNum and starAvgGrade are text, so a caller drawing stars or averaging must parse
             * them and handle null or non-numeric content.
             */
            private String starNum;
            private String orderTypeName;
            private String appraiserName;
            /**
             * Each entry has its own list of tag strings. The setter keeps the given reference,
             * and an entry with no tags set returns null rather than an empty list.
             */
            private List<String> evalutagList;
            private String starAvgGrade;
            private String evaluateTime;
            private String evaluateContent;
            private String vipFlag;
            private String memberType;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getStarNum() {
                return starNum;
            }

            public void setStarNum(String starNum) {
                this.starNum = starNum;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public String getAppraiserName() {
                return appraiserName;
            }

            public void setAppraiserName(String appraiserName) {
                this.appraiserName = appraiserName;
            }

            public List<String> getEvalutagList() {
                return evalutagList;
            }

            public void setEvalutagList(List<String> evalutagList) {
                this.evalutagList = evalutagList;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public void setStarAvgGrade(String starAvgGrade) {
                this.starAvgGrade = starAvgGrade;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public void setEvaluateContent(String evaluateContent) {
                this.evaluateContent = evaluateContent;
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
        }
    }
}
